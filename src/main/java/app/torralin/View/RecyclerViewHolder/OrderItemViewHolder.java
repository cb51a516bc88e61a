/*
 * Shows one order line as read-only text: product name, quantity and price with a baht sign
 * appended; it attaches no click handlers.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderItemList;
import app.torralin.databinding.RecyclerOrderItemBinding;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerOrderItemBinding binding;
    private OrderItemList item;

    public OrderItemViewHolder(RecyclerOrderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public void setItem(OrderItemList item) {
        this.item = item;
        init();

    }

    private void init() {
        binding.tvTitle.setText(item.getName());
        binding.tvQty.setText(String.valueOf(item.getQuantity()));
        // The price is shown as stored, not multiplied by the quantity.
        binding.tvPrice.setText(Util.getNumberFormat(item.getPrice()) + "฿");
    }


}
