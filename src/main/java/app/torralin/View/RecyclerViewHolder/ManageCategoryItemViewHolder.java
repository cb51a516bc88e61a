/*
 * Binds a category's name and description to a management list row. Taps and long presses on the
 * row go to a single listener, through separate methods. Both callbacks read the stored category
 * when the event happens, so they report whichever category was last bound.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Model.Category;
import app.torralin.databinding.RecyclerManageCategoryItemBinding;

public class ManageCategoryItemViewHolder extends RecyclerView.ViewHolder {

    public RecyclerManageCategoryItemBinding binding;
    private Category category;

    public ManageCategoryItemViewHolder(RecyclerManageCategoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(Category item) {
        this.category = item;
        init();
    }

    private void init() {
        binding.tvTitle.setText(category.getName());
        // The description is set as plain text, with no HTML parsing, unlike the product rows.
        binding.tvDesc.setText(category.getDescription());
    }

    public void setOnClickListener(final IRecyclerViewItemClickListener<Category> clickListener) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(category);
            }
        });
        // Returning true consumes the long press, so the tap callback does not also fire for it.
        binding.listItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onItemLongClick(category);
                return true;
            }
        });
    }

}
