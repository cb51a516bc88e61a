/*
 * Backs an AdapterView of categories for search, narrowed by a text filter. The adapter starts
 * with both list fields pointing at the caller's list. Each filter pass builds a fresh list of
 * matches from originalData and makes it filteredData, which getCount, getItem and getView read.
 * Rows are SearchCategoryListItem views reused when the framework passes one back, and a click
 * listener set on the adapter is attached to each row at bind time.
 */
package app.torralin.Adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.torralin.Model.Category;
import app.torralin.View.ListItem.SearchCategoryListItem;
import app.torralin.View.RecyclerViewHolder.IClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryListAdapter extends BaseAdapter implements Filterable {

    /**
     * originalData keeps every category and is what every search scans; filteredData is what is
     * shown and is replaced after each filter pass.
     */
    private List<Category> filteredData, originalData;
    private IClickListener<Category> clickListener;

    public SearchCategoryListAdapter(List<Category> listDatas) {
        originalData = listDatas;
        filteredData = listDatas;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchCategoryListItem item;

        // View Recycle
        if (convertView != null) {
            // A recycled view is cast straight to the row type, so every view passed back must be
            // a SearchCategoryListItem created below.
            item = (SearchCategoryListItem) convertView;
        } else {
            item = new SearchCategoryListItem(parent.getContext());
        }

        Category data = (Category) getItem(position);

        item.setItem(data);
        // A listener set after rows were bound reaches them only when they are bound again.
        if (clickListener != null) {
            item.setItemClickListener(clickListener);
        }

        return item;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread with the list built in performFiltering;
                // notifyDataSetChanged makes the list redraw with the new count.
                filteredData = (List<Category>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Category> filteredResults = new ArrayList<>();

                for (Category searching : originalData) {
                    // This runs on Filter's worker thread. Matching is a case-sensitive substring
                    // test on the name: with constraint "ea", "Tea" matches and "EARL" does not,
                    // and an empty constraint keeps every category.
                    if (searching.getName().contains(constraint)) {
                        filteredResults.add(searching);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;
                return results;
            }
        };
    }

    public void setItemClickListener(IClickListener<Category> itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
