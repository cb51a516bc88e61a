/*
 * Adapter for the admin list of user orders. Each non-null order is bound together with the full
 * list of order statuses, and a null element becomes a loading row. Both lists are stored as
 * passed, so the caller changes them and then notifies. A single click listener, if one is set, is
 * handed to each order row.
 */
package app.torralin.Adaptor;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.AdminOrderItemViewHolder;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;
import app.torralin.databinding.RecyclerAdminOrderItemBinding;
import app.torralin.databinding.RecyclerLoadingItemBinding;

import java.util.List;

public class AdminOrderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ORDER = 0;
    private static final int LOADING = 1;
    private List<UserOrder> items;
    /**
     * Passed unchanged to every order row on bind, so every row shares the same status list.
     */
    private List<OrderStatus> statuses;
    private LayoutInflater inflater;
    private IRecyclerViewItemClickListener<UserOrder> clickListener;


    public AdminOrderRecyclerViewAdapter(List<UserOrder> items, List<OrderStatus> statuses) {
        this.items = items;
        this.statuses = statuses;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null element counts as a loading row; every other element is an order.
        return items.get(position) == null ? LOADING : ORDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Created lazily from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == ORDER) {
            RecyclerAdminOrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_admin_order_item, parent, false);
            vh = new AdminOrderItemViewHolder(binding);
        } else if (viewType == LOADING) {
            RecyclerLoadingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_loading_item, parent, false);
            vh = new LoadingViewHolder(binding);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdminOrderItemViewHolder) {
            AdminOrderItemViewHolder itemViewHolder = (AdminOrderItemViewHolder) holder;
            UserOrder item = items.get(position);
            // The row gets the whole status list together with its order.
            itemViewHolder.setItem(item, statuses);
            // Unlike the order itself, the listener is passed to the row without an item. It is
            // attached only if it was set before the row was bound.
            if (clickListener != null){
                itemViewHolder.setClickListener(clickListener);
            }
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Loading rows carry no data; binding only switches their indicator on.
            loadingViewHolder.setLoading(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickListener(IRecyclerViewItemClickListener<UserOrder> clickListener){
        this.clickListener = clickListener;
    }
}
