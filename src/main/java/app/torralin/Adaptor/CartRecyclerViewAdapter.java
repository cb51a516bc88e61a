/*
 * Adapter for the cart list. Row taps, plus taps and minus taps each report the row's position as
 * an Integer to their own listener, so the listeners index into the same item list the adapter
 * holds. The list is kept by reference. After a quantity change the caller calls refresh, and
 * removeItem deletes a row and rebinds the rows after it.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.CartItem;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.CartItemViewHolder;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.RecyclerCartItemBinding;

import java.util.List;

public class CartRecyclerViewAdapter extends RecyclerView.Adapter<CartItemViewHolder> {
    private List<CartItem> items;
    /**
     * All three listeners receive the row position captured at bind time, not the item.
     */
    private IRecyclerViewItemClickListener<Integer> clickListener;
    private IRecyclerViewItemClickListener<Integer> plusOnClickListener;
    private IRecyclerViewItemClickListener<Integer> minusOnClickListener;

    public CartRecyclerViewAdapter(List<CartItem> items) {
        this.items = items;
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        RecyclerCartItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_cart_item, parent, false);
        return new CartItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        CartItem item = items.get(position);
        holder.setItem(item);
        if (clickListener != null) {
            // The position is fixed when the row is bound, which is why rows that shift must be
            // rebound after a removal.
            holder.setItemClickListener(clickListener, position);
        }
        // The plus and minus listeners are handed over whether or not they have been set, unlike
        // the row click listener.
        holder.setPlusClickListener(plusOnClickListener, position);
        holder.setMinClickListener(minusOnClickListener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    public void setPlusOnClickListener(IRecyclerViewItemClickListener<Integer> plusOnClickListener) {
        this.plusOnClickListener = plusOnClickListener;
    }

    public void setMinusOnClickListener(IRecyclerViewItemClickListener<Integer> minusOnClickListener) {
        this.minusOnClickListener = minusOnClickListener;
    }

    /**
     * For example, removing index 1 from four items leaves three, and the range notified starts at
     * 1 with count 2, so the two rows that moved up receive their new positions. An index outside
     * 0 to size-1 makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
        // rebind the following rows so their click listeners get the shifted positions
        notifyItemRangeChanged(index, items.size() - index);
    }

    /**
     * Rebinds one row after its item was changed in place, such as a new quantity.
     */
    public void refresh(int index) {
        notifyItemChanged(index);
    }
}
