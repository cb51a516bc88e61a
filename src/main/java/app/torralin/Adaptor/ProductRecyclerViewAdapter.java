/*
 * Shows a product list in a RecyclerView, with null entries standing for loading rows, and gives
 * each product row an add-to-cart control. The isLogin flag, fixed at construction, goes to every
 * row's setItem along with its product. Both the click and add-cart listeners are handed the row's
 * Product itself, so a click does not depend on row positions. refreshItem puts an updated product
 * into the shared list by matching ids and rebinds only the rows that changed. As with the other
 * list adapters here, the caller owns the list and notifies the adapter when entries are added or
 * removed.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.View.RecyclerViewHolder.ProductItemViewHolder;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerProductItemBinding;

import java.util.List;

public class ProductRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int PRODUCT = 0, LOADING = 1;
    private List<Product> items;
    private IRecyclerViewItemClickListener<Product> clickListener;
    private IClickListener<Product> addCartOnClickListener;
    /**
     * Built lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * There is no setter, so a change of login state takes effect only through a new adapter.
     */
    private boolean isLogin;

    public ProductRecyclerViewAdapter(List<Product> items, boolean isLogin) {
        this.items = items;
        this.isLogin = isLogin;
    }

    @Override
    public int getItemViewType(int position) {
        // Null gives a loading row. INVALID_TYPE comes only from a non-null entry that is not a
        // Product, for which onCreateViewHolder has no branch.
        return items.get(position) == null ? LOADING : items.get(position) instanceof Product ? PRODUCT : RecyclerView.INVALID_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (inflater == null)
        {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Product rows and loading rows each inflate their own data-binding layout.
        if (viewType == PRODUCT) {
            RecyclerProductItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_product_item, parent, false);
            holder = new ProductItemViewHolder(binding);
        }
        else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            holder = new LoadingViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, which follows this position's view type, picks the branch.
        if (holder instanceof ProductItemViewHolder) {
            ProductItemViewHolder itemViewHolder = (ProductItemViewHolder)holder;
            Product item = items.get(position);

            // Every product row is given the same login flag together with its item.
            itemViewHolder.setItem(item, isLogin);

            if (clickListener != null) {
                // The listener is paired with this row's Product, so a click reports the product
                // itself.
                itemViewHolder.setOnClickListener(clickListener, item);
            }

            if (addCartOnClickListener != null) {
                // Add-to-cart is wired only after setAddCartOnClickListener has been called, and
                // it also receives the row's Product.
                itemViewHolder.setOnAddCartClickListener(addCartOnClickListener, item);
            }
        }
        else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A loading row only has its indicator turned on.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The raw parameter type lets any IRecyclerViewItemClickListener be stored, unchecked, in the
     * Product-typed field.
     */
    public void setOnClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAddCartOnClickListener(IClickListener<Product> addCartOnClickListener) {
        this.addCartOnClickListener = addCartOnClickListener;
    }

    /**
     * product must be non-null, since getId is called on it. Every entry whose id matches is
     * replaced, not just the first, and if none match nothing changes. Example: with ids [3, null,
     * 7], an update with id 7 sets index 2 and rebinds row 2.
     */
    public void refreshItem(Product product) {
        for (int i = 0; i < items.size(); i++)
        {
            // replace the item that has the same id; the loading row's null entry is skipped
            if (items.get(i) != null && product.getId() == items.get(i).getId())
            {
                items.set(i, product);
                // Only the changed row is rebound, and the list size stays the same.
                notifyItemChanged(i);
            }
        }
    }
}
