/*
 * Feeds a RecyclerView of user orders, where a null entry in the list stands for a loading row.
 * getItemViewType maps each position to one of two view types, and onCreateViewHolder inflates the
 * matching data-binding layout. onBindViewHolder either fills an order row with the order and the
 * shared status list or switches the loading row on. The list is read by reference, so its owner
 * adds or removes the null placeholder and then notifies the adapter.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.View.RecyclerViewHolder.UserOrderItemViewHolder;
import app.torralin.databinding.RecyclerLoadingItemBinding;
import app.torralin.databinding.RecyclerUserOrderItemBinding;

import java.util.List;

public class UserOrderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view type codes; the two values only need to differ from each other.
     */
    private static final int ORDER = 0;
    private static final int LOADING = 1;

    private List<UserOrder> items;
    /**
     * The inflater is created lazily from the first parent's context and reused for every later
     * row.
     */
    private LayoutInflater inflater;
    private List<OrderStatus> statuses;
    private IRecyclerViewItemClickListener<UserOrder> clickListener;

    public UserOrderRecyclerViewAdapter(List<UserOrder> items, List<OrderStatus> statuses){
        this.items = items;
        this.statuses = statuses;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for items [order, order, null], positions 0 and 1 are ORDER and position 2 is
        // LOADING.
        return items.get(position) == null ? LOADING : ORDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any view type other than the two constants, and
        // getItemViewType returns only those two.
        RecyclerView.ViewHolder holder = null;
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }

        if(viewType == ORDER){
            RecyclerUserOrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_user_order_item, parent, false);
            holder = new UserOrderItemViewHolder(binding);
        }else if(viewType == LOADING){
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            holder = new LoadingViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which matches the view type because each type
        // creates its own holder class.
        if(holder instanceof UserOrderItemViewHolder){
            UserOrderItemViewHolder itemViewHolder = (UserOrderItemViewHolder)holder;
            UserOrder item = this.items.get(position);
            itemViewHolder.setItem(item, this.statuses);
            // The holder's listener is only replaced when one is registered here.
            if(this.clickListener != null) itemViewHolder.setClickListener(this.clickListener);
        }else if(holder instanceof LoadingViewHolder){
            ((LoadingViewHolder)holder).setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<UserOrder> clickListener){
        this.clickListener = clickListener;
    }
}
