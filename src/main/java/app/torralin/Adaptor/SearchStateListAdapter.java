/*
 * Shows a list of states in a plain list view and narrows it by a text query. The full list sits
 * in originalData, and rows are drawn from filteredData. The filter builds a new list from
 * originalData, publishes it into filteredData and asks the view to redraw. Until the first filter
 * result arrives, both fields point at the list passed to the constructor.
 */
package app.torralin.Adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.torralin.Model.State;
import app.torralin.View.ListItem.SearchStateListItem;
import app.torralin.View.RecyclerViewHolder.IClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchStateListAdapter extends BaseAdapter implements Filterable{
    private List<State> originalData;
    private List<State> filteredData;
    private IClickListener<State> clickListener;

    /**
     * Both fields take the caller's list by reference, so no copy is made and the first display
     * shows every state.
     */
    public SearchStateListAdapter(List<State> listDatas) {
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
        SearchStateListItem item;
        // A recycled view is cast to SearchStateListItem; this holds because that is the only row
        // type this adapter creates.
        if (convertView != null) {
            item = (SearchStateListItem) convertView;
        } else {
            item = new SearchStateListItem(parent.getContext());
        }

        State data = (State)this.getItem(position);
        item.setItem(data);
        // With no listener registered, the row's listener is left as it was, so a reused row keeps
        // its earlier one.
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
                // The full list in originalData is never changed here, so each new query filters
                // from all states again.
                filteredData = (List<State>)results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<State> filteredResults = new ArrayList<>();
                for (State searching: originalData){
                    // The match is a case-sensitive substring test of the description: "new" finds
                    // "Renewal" but not "New York". An empty query keeps every state.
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

    public void setItemClickListener(IClickListener<State> itemClickListener){
        this.clickListener = itemClickListener;
    }
}
