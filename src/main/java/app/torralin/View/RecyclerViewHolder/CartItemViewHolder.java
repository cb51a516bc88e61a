/*
 * Binds one cart line to a row: product name, quantity, unit price, line total and an optional
 * first image. setItem redraws the row from the stored item. The plus, minus and row-click setters
 * are wired separately, and each reports the row index the caller passes rather than the item.
 * Passing a null listener to the plus or minus setter hides that button.
 */
package app.torralin.View.RecyclerViewHolder;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.CartItem;
import app.torralin.databinding.RecyclerCartItemBinding;

public class CartItemViewHolder extends RecyclerView.ViewHolder {

    private RecyclerCartItemBinding binding;
    private CartItem item;

    public CartItemViewHolder(RecyclerCartItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItem(CartItem item) {
        this.item = item;
        init();
    }

    private void init() {
        binding.tvTitle.setText(item.getProductName());
        binding.tvQty.setText(String.valueOf(item.getQuantity()));

        // When the image list is null or empty, the whole image container is hidden and no load is
        // started.
        if (item.getProductImages() != null && item.getProductImages().size() > 0) {
            displayImage(item.getProductImages().get(0).getSrc());
            binding.layoutImage.setVisibility(View.VISIBLE);
        } else {
            binding.layoutImage.setVisibility(View.GONE);
        }

        // The unit price is formatted with no currency sign. Only the total below gets the baht
        // sign.
        binding.tvPrice.setText(Util.getNumberFormat(item.getPriceNumber()));
        // The line total is unit price times quantity in int arithmetic, so price 250 and quantity
        // 3 give "750฿".
        int total = item.getPriceNumber() * item.getQuantity();
        binding.tvTotal.setText(Util.getNumberFormat(total) + "฿");
        // ORing the underline flag is idempotent, so binding a recycled row again does not change
        // the result.
        binding.tvLabelTotal.setPaintFlags(binding.tvLabelTotal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvTotal.setPaintFlags(binding.tvTotal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void displayImage(String imageUrl) {
        Util.loadImage(binding.getRoot().getContext(), imageUrl,
                binding.imageView, binding.progressBar);
    }

    /**
     * The index is captured at wiring time, so the listener has to be set again whenever the row
     * is bound at another position.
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

    /**
     * Follows the same rules as the plus button: a null listener hides the button, and the click
     * reports the captured index.
     */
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
     * The long click returns true, which consumes the event so a long press does not also fire the
     * normal click. Both callbacks get the captured position.
     */
    public void setItemClickListener(final IRecyclerViewItemClickListener<Integer> clickListener, final int position) {
        binding.listItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onItemLongClick(position);
                return true;
            }
        });
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }
}
