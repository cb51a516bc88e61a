/*
 * Backs an AdapterView list of categories that a text search can narrow. Both list fields start as
 * the list object the caller passed in. The filter collects matches from originalData into a new
 * list and swaps it into filteredData, which getCount, getItem and getView all read. Each row is a
 * ManageCategoryListItem, reused when the framework hands one back, and a click listener, once
 * set, is attached to each row as it is bound.
 */
package app.torralin.Adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.torralin.Model.Category;
import app.torralin.View.ListItem.ManageCategoryListItem;
import app.torralin.View.RecyclerViewHolder.IClickListener;

import java.util.ArrayList;
import java.util.List;

public class ManageCategoryListAdapter extends BaseAdapter implements Filterable {

    /**
     * originalData stays the full list for every search, while filteredData is the list shown and
     * is replaced after each filter pass.
     */
    private List<Category> filteredData, originalData;
    private IClickListener<Category> clickListener;

    public ManageCategoryListAdapter(List<Category> listDatas) {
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
        ManageCategoryListItem item;

        // View Recycle
        if (convertView != null) {
            // A recycled view is cast straight to the row type, so every view reaching here must
            // be a ManageCategoryListItem made by this method.
            item = (ManageCategoryListItem) convertView;
        } else {
            item = new ManageCategoryListItem(parent.getContext());
        }

        Category data = (Category) getItem(position);

        item.setItem(data);
        // A listener set after rows were bound reaches those rows only when they are bound again.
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
                    // This runs on Filter's worker thread. The test is a case-sensitive substring
                    // match on the name: with constraint "Dr", "Drinks" matches and "drinks" does
                    // not, and an empty constraint keeps every category.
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
