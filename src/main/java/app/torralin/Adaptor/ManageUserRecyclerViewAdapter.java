/*
 * Shows user entries in a RecyclerView, where a null entry in the list stands for a loading row.
 * getItemViewType returns USER or LOADING from that null test, and onCreateViewHolder inflates the
 * profile row layout or the loading layout to match. onBindViewHolder gives a user row its
 * ManageUserItem and, if set, the click listener, or switches a loading row's indicator on. The
 * caller owns the list, adds or removes the null placeholder, and notifies the adapter of changes.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.ManageUserItem;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.View.RecyclerViewHolder.ManageUserItemViewHolder;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerProfileItemBinding;

import java.util.List;

public class ManageUserRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes from getItemViewType that onCreateViewHolder tests to pick a layout.
     */
    private static final int USER = 0, LOADING = 1;
    private List<ManageUserItem> items;
    private IRecyclerViewItemClickListener<ManageUserItem> clickListener;
    /**
     * Created once from the first parent's context and kept for later inflations.
     */
    private LayoutInflater inflater;

    public ManageUserRecyclerViewAdapter(List<ManageUserItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [u1, u2, null] give USER, USER, LOADING, which places a loading row at
        // the end.
        return items.get(position) == null ? LOADING : USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (inflater == null)
        {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // User rows use the profile item layout through its generated binding.
        if (viewType == USER) {
            RecyclerProfileItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_profile_item, parent, false);
            holder = new ManageUserItemViewHolder(binding);
        }
        else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            holder = new LoadingViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder's class, which was chosen from this position's view type.
        if (holder instanceof ManageUserItemViewHolder) {
            ManageUserItemViewHolder itemViewHolder = (ManageUserItemViewHolder)holder;
            ManageUserItem item = items.get(position);
            itemViewHolder.setItem(item);

            if (clickListener != null) {
                // Unlike the product adapters, only the listener is passed here; the holder
                // already has its item from setItem.
                itemViewHolder.setClickListener(clickListener);
            }
        }
        else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows have no data to bind, so binding only turns the indicator on.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<ManageUserItem> clickListener) {
        this.clickListener = clickListener;
    }
}
