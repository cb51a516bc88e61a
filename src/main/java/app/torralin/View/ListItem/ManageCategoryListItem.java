package app.torralin.View.ListItem;

import android.content.Context;
import android.view.LayoutInflater;

import app.torralin.Model.Category;
import app.torralin.View.BaseCustomViewGroup;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ListViewManageCategoryItemBinding;

/**
 * A category row with its name and description; a tap reports the category shown.
 */
public class ManageCategoryListItem extends BaseCustomViewGroup {

    private final ListViewManageCategoryItemBinding binding;
    private Category item;

    public ManageCategoryListItem(Context context) {
        super(context);
        binding = ListViewManageCategoryItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setItem(Category item) {
        this.item = item;
        binding.tvTitle.setText(item.getName());
        binding.tvDesc.setText(item.getDescription());
    }

    public void setItemClickListener(final IClickListener<Category> clickListener) {
        setOnClickListener(v -> clickListener.onClick(item));
    }
}
