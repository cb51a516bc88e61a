package app.torralin.View.ListItem;

import android.content.Context;

import app.torralin.Model.State;

public class SearchStateListItem extends SearchListItem<State> {

    public SearchStateListItem(Context context) {
        super(context);
    }

    @Override
    protected String textOf(State item) {
        return item.getDesc();
    }
}
