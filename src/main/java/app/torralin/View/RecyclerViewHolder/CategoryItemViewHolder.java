/*
 * Binds a category to a row. It loads the category's image when there is one, and otherwise shows
 * a bundled logo with the category name as the title. The click listener reads the stored category
 * when the click happens.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.Category;
import app.torralin.R;
import app.torralin.databinding.RecyclerCategoryItemBinding;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerCategoryItemBinding binding;
    private Category category;

    public CategoryItemViewHolder(RecyclerCategoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(Category item) {
        this.category = item;
        init();
    }

    private void init() {
        // With an image, the title is blanked and Util.loadImage receives the progress bar.
        // Without one, the progress bar is hidden here directly and the head_logo drawable is
        // shown with the name as text.
        if (category.getImage() != null) {
            Util.loadImage(binding.getRoot().getContext(),
                    category.getImage(), binding.imageView, binding.progressBar);
            binding.tvTitle.setText("");
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.imageView.setImageResource(R.drawable.head_logo);
            binding.tvTitle.setText(category.getName());
        }
    }

    /**
     * Reports the field category at click time, so it follows the last setItem call.
     */
    public void setOnClickListener(final IClickListener<Category> clickListener) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(category);
            }
        });
    }
}
