package app.torralin.View.ListItem;

import android.content.Context;

import app.torralin.Model.Country;

public class SearchCountryListItem extends SearchListItem<Country> {

    public SearchCountryListItem(Context context) {
        super(context);
    }

    @Override
    protected String textOf(Country item) {
        return item.getDesc();
    }
}
