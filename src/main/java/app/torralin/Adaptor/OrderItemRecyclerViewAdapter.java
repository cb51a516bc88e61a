/*
 * Shows order item lines read-only, with no listeners and one view type. The list is the caller's
 * own object, so removeItem changes it for both sides. refresh rebinds a row after the caller
 * edits that entry in place.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.OrderItemList;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.OrderItemViewHolder;
import app.torralin.databinding.RecyclerOrderItemBinding;

import java.util.List;

public class OrderItemRecyclerViewAdapter extends RecyclerView.Adapter<OrderItemViewHolder> {

    private List<OrderItemList> items;

    public OrderItemRecyclerViewAdapter(List<OrderItemList> items) {
        this.items = items;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A LayoutInflater is obtained from the parent's context for each new holder.
        RecyclerOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_order_item, parent, false);
        return new OrderItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderItemList item = items.get(position);
        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position){
        // The position must be within 0 to size-1, or List.remove throws
        // IndexOutOfBoundsException.
        items.remove(position);
        // Reports only this row as gone, so RecyclerView can animate the removal instead of
        // redrawing every row.
        notifyItemRemoved(position);
    }

    public void refresh(int index) {
        // Rebinds only the row at index, for an entry that changed in place.
        notifyItemChanged(index);
    }
}
