package app.torralin.View.ListItem;

import android.content.Context;
import android.view.LayoutInflater;

import app.torralin.View.BaseCustomViewGroup;
import app.torralin.View.RecyclerViewHolder.IClickListener;
import app.torralin.databinding.ListViewSearchItemBinding;

/**
 * One row of a search picker: the item's text; a tap reports the item shown.
 */
public abstract class SearchListItem<T> extends BaseCustomViewGroup {

    private final ListViewSearchItemBinding binding;
    private T item;

    protected SearchListItem(Context context) {
        super(context);
        binding = ListViewSearchItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    protected abstract String textOf(T item);

    public void setItem(T item) {
        this.item = item;
        binding.tvTitle.setText(textOf(item));
    }

    public void setItemClickListener(final IClickListener<T> clickListener) {
        setOnClickListener(v -> clickListener.onClick(item));
    }
}
