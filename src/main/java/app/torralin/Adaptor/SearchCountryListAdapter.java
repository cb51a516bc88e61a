/*
 * Shows a list of countries in a plain list view and narrows it by a text query. The adapter keeps
 * the full list in originalData and serves rows from filteredData. The filter scans originalData,
 * then swaps in the result and redraws. Both fields start as the same list, so until a filter
 * result is published every position maps straight into the caller's list.
 */
package app.torralin.Adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.torralin.Model.Country;
import app.torralin.View.ListItem.SearchCountryListItem;
import app.torralin.View.RecyclerViewHolder.IClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchCountryListAdapter extends BaseAdapter implements Filterable{
    private List<Country> originalData;
    private List<Country> filteredData;
    private IClickListener<Country> clickListener;

    /**
     * The given list is stored by reference in both fields, so later changes the caller makes to
     * it appear after the next redraw.
     */
    public SearchCountryListAdapter(List<Country> listDatas) {
        this.originalData = listDatas;
        this.filteredData = listDatas;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchCountryListItem item;
        // A recycled view is cast straight to SearchCountryListItem, which holds because this
        // adapter only ever creates that row type.
        if (convertView != null) {
            item = (SearchCountryListItem) convertView;
        } else {
            item = new SearchCountryListItem(parent.getContext());
        }

        Country data = (Country) this.getItem(position);
        item.setItem(data);
        // The row's listener is only replaced when one is registered here; otherwise a reused row
        // keeps whatever it was given earlier.
        if(clickListener != null){
            item.setItemClickListener(this.clickListener);
        }
        return item;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only filteredData is replaced, and originalData is left untouched, so a later
                // query that matches more entries again starts from the full list.
                filteredData = (List<Country>)results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Country> filteredResults = new ArrayList<>();
                for (Country searching: originalData){
                    // This is a case-sensitive substring test on the description: the query "an"
                    // matches "Japan" and "Canada" but not "Angola", whose "An" differs in case.
                    // An empty query matches every entry.
                    if(searching.getDesc().contains(constraint)){
                        filteredResults.add(searching);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;
                return results;
            }
        };
    }

    public void setItemClickListener(IClickListener<Country> itemClickListener){
        this.clickListener = itemClickListener;
    }
}
