/*
 * Shows one order fee as a name and a whole-number price with a baht sign, and reports taps and
 * long presses by row position.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderFee;
import app.torralin.databinding.RecyclerOrderFeeItemBinding;

public class OrderFeeItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerOrderFeeItemBinding binding;
    private OrderFee item;

    public OrderFeeItemViewHolder(RecyclerOrderFeeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(OrderFee item) {
        this.item = item;
        init();

    }

    private void init() {
        binding.tvTitle.setText(item.getName());
        // The total is a numeric string; parseDouble throws on null or non-numeric text, and the
        // int cast drops the fraction toward zero, e.g. "49.90" becomes 49 before formatting.
        binding.tvPrice.setText(Util.getNumberFormat((int) Double.parseDouble(item.getTotal())) + "฿");
    }

    /**
     * Both handlers report the position passed here, fixed at call time. Returning true from the
     * long-press handler consumes the event, so a long press does not also fire onItemClick.
     */
    public void setItemClickListener(final IRecyclerViewItemClickListener<Integer> clickListener, final int position) {
        binding.listItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickListener.onItemLongClick(position);
                return true;
            }
        });
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });
    }


}
