/*
 * Shows the lines of an order, each with a row click, a plus control and a minus control. Every
 * control reports the row's position as an Integer, so the caller acts on its own shared list. The
 * setters only store the listeners, and onBindViewHolder hands them to each holder, so rows bound
 * earlier pick up a new listener only when rebound. removeItem and refresh keep the rows in step
 * with the list after the caller drops a line or changes a quantity.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.OrderItemList;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.ProductOrderItemViewHolder;
import app.torralin.databinding.RecyclerProductOrderItemBinding;

import java.util.List;

public class ProductOrderRecyclerViewAdapter extends RecyclerView.Adapter<ProductOrderItemViewHolder> {

    private List<OrderItemList> items;
    /**
     * Each of the three listeners receives a position, not the OrderItemList.
     */
    private IRecyclerViewItemClickListener<Integer> clickListener;
    private IRecyclerViewItemClickListener<Integer> plusOnClickListener;
    private IRecyclerViewItemClickListener<Integer> minusOnClickListener;

    public ProductOrderRecyclerViewAdapter(List<OrderItemList> items) {
        this.items = items;
    }

    @Override
    public ProductOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerProductOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_product_order_item, parent, false);
        return new ProductOrderItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductOrderItemViewHolder holder, int position) {
        // The item is read from the shared list at this position, so edits the caller makes show
        // up on the next bind.
        OrderItemList item = items.get(position);
        holder.setItem(item);

        // The row click is attached only once a listener has been set.
        if (clickListener != null)
        {
            holder.setItemClickListener(clickListener, position);
        }

        // Plus and minus are passed on every bind without a null test, so the holder gets null
        // until their setters are called.
        holder.setPlusClickListener(plusOnClickListener, position);
        holder.setMinClickListener(minusOnClickListener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<Integer> clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setPlusOnClickListener(IRecyclerViewItemClickListener<Integer> plusOnClickListener)
    {
        this.plusOnClickListener = plusOnClickListener;
    }

    public void setMinusOnClickListener(IRecyclerViewItemClickListener<Integer> minusOnClickListener)
    {
        this.minusOnClickListener = minusOnClickListener;
    }

    /**
     * Also removes the entry from the caller's list, which is shared, and shifts later entries
     * down one place; their rows are rebound so their controls report the new positions.
     */
    public void removeItem(int position){
        items.remove(position);
        notifyItemRemoved(position);
        // Example: with 5 entries, removing position 1 leaves 4, so 4 - 1 = 3 rows starting at 1
        // are rebound and report positions 1, 2 and 3.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void refresh(int index) {
        // Rebinds one row, for example after a plus or minus changed that line's quantity.
        notifyItemChanged(index);
    }
}
