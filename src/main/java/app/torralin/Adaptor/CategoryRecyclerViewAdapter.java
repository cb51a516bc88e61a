/*
 * Shows a list of categories, binding each row to its Category. Taps are forwarded to one shared
 * click listener, which the row holder receives without an item. Because the listener is read
 * during binding, it must be set before rows are shown or it reaches a row only when that row is
 * next bound.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.CategoryItemViewHolder;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.RecyclerCategoryItemBinding;

import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryItemViewHolder> {
    private List<Category> items;
    private IClickListener<Category> clickListener;


    public CategoryRecyclerViewAdapter(List<Category> items) {
        this.items = items;
    }

    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        RecyclerCategoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_category_item, parent, false);
        return new CategoryItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryItemViewHolder holder, int position) {
        Category item = items.get(position);
        holder.setItem(item);

        // Rows bound while no listener is set get none attached.
        if (clickListener != null) {
            holder.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IClickListener<Category> clickListener) {
        this.clickListener = clickListener;
    }
}
