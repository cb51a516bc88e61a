/*
 * Shows one row per OrderFee, with no loading rows and a single view type. The click listener is
 * given the row's position as an Integer rather than the fee, so the caller looks the entry up in
 * its own list. After the caller changes an entry in place, refresh rebinds just that row.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.OrderFee;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.OrderFeeItemViewHolder;
import app.torralin.databinding.RecyclerOrderFeeItemBinding;

import java.util.List;

public class OrderFeeRecyclerViewAdapter extends RecyclerView.Adapter<OrderFeeItemViewHolder> {

    private List<OrderFee> items;
    /**
     * Typed on Integer because rows report their position, not the item.
     */
    private IRecyclerViewItemClickListener<Integer> clickListener;

    public OrderFeeRecyclerViewAdapter(List<OrderFee> items) {
        this.items = items;
    }

    @Override
    public OrderFeeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No inflater is cached, so one is fetched from the parent's context for each new row.
        RecyclerOrderFeeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_order_fee_item, parent, false);
        return new OrderFeeItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderFeeItemViewHolder holder, int position) {
        OrderFee item = items.get(position);
        holder.setItem(item);

        if (clickListener != null) {
            // The position passed is the one at bind time; rows that move keep reporting it until
            // they are bound again.
            holder.setItemClickListener(clickListener, position);
        }
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebinds only the row at index, after the caller has changed that entry in its shared list.
     */
    public void refresh(int index) {
        notifyItemChanged(index);
    }
}
