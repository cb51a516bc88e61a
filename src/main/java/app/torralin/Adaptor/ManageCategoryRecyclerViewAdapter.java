/*
 * Shows categories in a RecyclerView, where a null entry in the list stands for a loading row.
 * getItemViewType picks CATEGORY or LOADING from whether the entry is null, and onCreateViewHolder
 * inflates the matching data-binding layout. onBindViewHolder then fills a category row with its
 * item and click listener, or turns a loading row's indicator on. The list is held by reference,
 * so the caller adds or removes entries, including the null placeholder, and then notifies the
 * adapter itself.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.View.RecyclerViewHolder.ManageCategoryItemViewHolder;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerManageCategoryItemBinding;

import java.util.List;

public class ManageCategoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested again in onCreateViewHolder.
     */
    private static final int CATEGORY = 0, LOADING = 1;
    private List<Category> items;
    private IRecyclerViewItemClickListener<Category> clickListener;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public ManageCategoryRecyclerViewAdapter(List<Category> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // With entries [A, B, null], positions 0 and 1 get CATEGORY and position 2 gets LOADING.
        return items.get(position) == null ? LOADING : CATEGORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // getItemViewType only returns these two codes, so one of the two branches always runs.
        if (viewType == CATEGORY) {
            RecyclerManageCategoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_manage_category_item, parent, false);
            holder = new ManageCategoryItemViewHolder(binding);
        }
        else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            holder = new LoadingViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch; it matches the type that getItemViewType chose
        // for this position.
        if (holder instanceof ManageCategoryItemViewHolder) {
            ManageCategoryItemViewHolder itemViewHolder = (ManageCategoryItemViewHolder)holder;
            Category item = items.get(position);
            itemViewHolder.setItem(item);

            // A listener set after rows were bound reaches them only when they are rebound.
            if (clickListener != null) {
                itemViewHolder.setOnClickListener(clickListener);
            }
        }
        else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // A loading row carries no data, so binding only switches its indicator on.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<Category> clickListener) {
        this.clickListener = clickListener;
    }
}
