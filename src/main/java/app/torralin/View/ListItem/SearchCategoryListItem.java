package app.torralin.View.ListItem;

import android.content.Context;

import app.torralin.Model.Category;

public class SearchCategoryListItem extends SearchListItem<Category> {

    public SearchCategoryListItem(Context context) {
        super(context);
    }

    @Override
    protected String textOf(Category item) {
        return item.getName();
    }
}
