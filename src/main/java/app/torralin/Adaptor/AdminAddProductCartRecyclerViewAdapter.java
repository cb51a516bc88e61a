/*
 * Adapter for the admin screen that lists products to add to a cart. A null element in the product
 * list becomes a loading row. Each product row is bound with an allowAdd flag, and that flag is
 * false when any cart item already has the product's id. Both lists are stored as passed, without
 * copying, so the caller changes them and then notifies the adapter. refreshItem swaps in an
 * updated product by id and rebinds only those rows.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.CartItem;
import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.AddProductItemViewHolder;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.databinding.RecyclerAdminAddProductItemBinding;
import app.torralin.databinding.RecyclerLoadingItemBinding;

import java.util.List;

public class AdminAddProductCartRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int PRODUCT = 0;
    private static final int LOADING = 1;
    /**
     * Products to show; a null element stands for a loading placeholder row.
     */
    private List<Product> items;
    /**
     * Cart contents, scanned on every product bind to decide whether adding is still allowed.
     */
    private List<CartItem> orders;
    private LayoutInflater inflater;
    private IRecyclerViewItemClickListener<Product> clickListener;
    private IClickListener<Product> addCartOnClickListener;


    public AdminAddProductCartRecyclerViewAdapter(List<Product> items, List<CartItem> orders) {
        this.items = items;
        this.orders = orders;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element maps to LOADING and a Product element maps to PRODUCT.
        return items.get(position) == null ? LOADING : items.get(position) instanceof Product ? PRODUCT : RecyclerView.INVALID_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled here.
        RecyclerView.ViewHolder vh = null;

        // Created lazily from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == PRODUCT) {
            RecyclerAdminAddProductItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_admin_add_product_item, parent, false);
            vh = new AddProductItemViewHolder(binding);
        } else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            vh = new LoadingViewHolder(binding);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddProductItemViewHolder) {
            AddProductItemViewHolder itemViewHolder = (AddProductItemViewHolder) holder;
            Product item = items.get(position);
            // Set to false when any cart item has this product's id. For example, with a cart
            // holding product ids 3 and 8, product 8 gets false and product 5 gets true. The scan
            // costs one pass over the cart for each bind.
            boolean allowAdd = true;
            for (CartItem cartItem : orders) {
                if (cartItem.getProductID() == item.getId()) {
                    allowAdd = false;
                    break;
                }
            }
            itemViewHolder.setItem(item, allowAdd);
            // Listeners are read at bind time, so one set after rows are shown reaches a row only
            // when that row is next bound.
            if (clickListener != null) itemViewHolder.setOnClickListener(clickListener, item);
            if (addCartOnClickListener != null)
                itemViewHolder.setOnAddCartClickListener(addCartOnClickListener, item);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows carry no data; binding only switches their indicator on.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes a raw listener type, which is stored into the Product-typed field.
     */
    public void setOnClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAddCartOnClickListener(IClickListener<Product> addCartOnClickListener) {
        this.addCartOnClickListener = addCartOnClickListener;
    }

    /**
     * Replaces every element whose id matches and notifies each of those rows on its own; if no id
     * matches, nothing changes. Each element's getId is called during the scan.
     */
    public void refreshItem(Product product) {
        for (int i = 0; i < items.size(); i++) {
            if (product.getId() == items.get(i).getId()) {
                items.set(i, product);
                notifyItemChanged(i);
            }
        }
    }
}
