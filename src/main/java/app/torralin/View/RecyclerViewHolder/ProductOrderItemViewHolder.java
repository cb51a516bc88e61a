/*
 * Shows one order line with name, quantity, line total and optional plus and minus buttons.
 * setItem stores the line and writes the text; the three listener setters each capture an index
 * given by the caller and report it through IRecyclerViewItemClickListener.
 */
package app.torralin.View.RecyclerViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderItemList;
import app.torralin.databinding.RecyclerProductOrderItemBinding;

public class ProductOrderItemViewHolder extends RecyclerView.ViewHolder {
    private RecyclerProductOrderItemBinding binding;
    private OrderItemList item;

    public ProductOrderItemViewHolder(RecyclerProductOrderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(OrderItemList item) {
        this.item = item;
        init();

    }

    private void init() {
        binding.tvTitle.setText(item.getName());
        binding.tvQty.setText(" x " + item.getQuantity());
        // The line total is quantity times unit price, e.g. quantity 3 at price 40 gives 120,
        // shown with a baht sign.
        double total = item.getQuantity() * item.getPrice();
        binding.tvPrice.setText(Util.getNumberFormat(total) + "฿");
    }

    /**
     * A null listener hides the button instead of attaching a handler. Plus and minus both call
     * onItemClick with the index, so the caller tells them apart only by passing different
     * listener objects.
     */
    public void setPlusClickListener(final IRecyclerViewItemClickListener<Integer> listener, final int index) {
        if (listener == null) {
            binding.btnPlus.setVisibility(View.GONE);
        } else {
            binding.btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(index);
                }
            });

        }
    }


    public void setMinClickListener(final IRecyclerViewItemClickListener<Integer> listener, final int index) {
        if (listener == null) {
            binding.btnMin.setVisibility(View.GONE);
        } else {
            binding.btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(index);
                }
            });

        }
    }

    /**
     * The position is fixed at call time. Returning true consumes the long press, so onItemClick
     * does not also fire.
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
