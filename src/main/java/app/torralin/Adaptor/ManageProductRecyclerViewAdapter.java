/*
 * Shows products in a RecyclerView, with a null entry standing for a loading row at that spot.
 * getItemViewType maps each entry to PRODUCT or LOADING. onCreateViewHolder inflates the matching
 * data-binding layout once per new holder, reusing one LayoutInflater. onBindViewHolder gives a
 * product row its Product and, if set, a click listener that is also handed that Product, while a
 * loading row just has its indicator turned on. The list is shared with the caller, who changes it
 * and notifies the adapter.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.Product;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.View.RecyclerViewHolder.ManageProductItemViewHolder;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerManageProductItemBinding;

import java.util.List;

public class ManageProductRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes shared by getItemViewType and onCreateViewHolder to choose a layout.
     */
    private static final int PRODUCT = 0, LOADING = 1;
    private List<Product> items;
    private IRecyclerViewItemClickListener<Product> clickListener;
    /**
     * Filled on the first onCreateViewHolder call from the parent's context, then reused.
     */
    private LayoutInflater inflater;

    public ManageProductRecyclerViewAdapter(List<Product> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Null gives a loading row. INVALID_TYPE comes only from a non-null entry that is not a
        // Product, and onCreateViewHolder has no branch for that value.
        return items.get(position) == null ? LOADING : items.get(position) instanceof Product ? PRODUCT : RecyclerView.INVALID_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (inflater == null)
        {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // PRODUCT rows use the manage-product layout, and LOADING rows use the shared loading
        // layout.
        if (viewType == PRODUCT) {
            RecyclerManageProductItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_manage_product_item, parent, false);
            holder = new ManageProductItemViewHolder(binding);
        }
        else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            holder = new LoadingViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder type created for this position's view type.
        if (holder instanceof ManageProductItemViewHolder) {
            ManageProductItemViewHolder itemViewHolder = (ManageProductItemViewHolder)holder;
            Product item = items.get(position);
            itemViewHolder.setItem(item);

            if (clickListener != null) {
                // The Product is passed along with the listener so a click can report which
                // product the row shows.
                itemViewHolder.setOnClickListener(clickListener, item);
            }
        }
        else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows hold no data; binding only shows the indicator.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The raw parameter type accepts any IRecyclerViewItemClickListener and stores it, unchecked,
     * in the Product-typed field.
     */
    public void setOnClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
