/*
 * Edits an order's product lines: quantities change with plus and minus buttons, lines are deleted
 * by long-press after confirmation, and new lines come from the host through addOrder. Every
 * change to items is followed by an adapter refresh and calc, which sums quantity times price into
 * an int total. When shipping data was passed, its method title and cost are shown, and
 * getSelectedCosts writes the edited cost back. Otherwise the shipping section is hidden.
 * getOrders returns the remaining lines followed by the deleted ones with quantity 0.
 */
package app.torralin.Fragment;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Adaptor.ProductOrderRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.OrderShiping;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentOrderProductBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class OrderProductFragment extends BaseFragment {

    private FragmentOrderProductBinding binding;
    private ProductOrderRecyclerViewAdapter adapter;
    private IEditOrderFragmentListener listener;
    private List<OrderItemList> items;
    /**
     * Lines removed by long-press, in removal order. They are never put back into items.
     */
    private List<OrderItemList> deleteItems;
    /**
     * Null when newInstance got no shipping. That hides the shipping section and makes
     * getSelectedCosts return null.
     */
    private OrderShiping orderShiping;
    private int total;

    public OrderProductFragment() {

    }

    public static OrderProductFragment newInstance(List<OrderItemList> items, OrderShiping orderShiping) {
        OrderProductFragment fragment = new OrderProductFragment();
        Bundle args = new Bundle();
        args.putParcelable("Items", Parcels.wrap(items));
        // The shipping key is left out when null, and init checks for a missing parcelable before
        // unwrapping.
        if (orderShiping != null) {
            args.putParcelable("OrderShiping", Parcels.wrap(orderShiping));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOrderProductBinding.inflate(inflater);
        View rootView = binding.getRoot();

        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        listener = (IEditOrderFragmentListener) getActivity();
        items = Parcels.unwrap(getArguments().getParcelable("Items"));
        Parcelable p = getArguments().getParcelable("OrderShiping");
        if (p != null) {
            orderShiping = Parcels.unwrap(p);
        }
        deleteItems = new ArrayList<>();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new ProductOrderRecyclerViewAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        setAdaptorListener();

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives the live items list that the adapter shows, not a copy.
                listener.openAddOrder(items);
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSaveOrder();
            }
        });

        calc();

        if (orderShiping != null) {
            binding.tvShippingType.setText(orderShiping.getMethodTitle());
            // Commas are stripped before the cost goes into the editable field, so 1,250.00
            // becomes 1250.00. getSelectedCosts later stores this text back.
            binding.etShippingCost.setText(orderShiping.getTotal().replace(",", ""));
        }
        else {
            binding.layoutShipping.setVisibility(View.GONE);
        }
    }

    private void setAdaptorListener() {
        adapter.setOnClickListener(new IRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item) {

            }

            @Override
            public void onItemLongClick(final Integer item) {
                Util.showConfirm(getContext(), getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The line is read before removal, while the position is still valid.
                        // intValue makes remove drop by index.
                        deleteItems.add(items.get(item));
                        items.remove(item.intValue());
                        adapter.notifyDataSetChanged();
                        calc();
                    }
                }, null);
            }
        });

        adapter.setMinusOnClickListener(new IRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item) {
                OrderItemList order = items.get(item);
                // Quantity never drops below 1 here. A line at 1 stays unchanged and can only be
                // removed by long-press.
                if (order.getQuantity() > 1) {
                    order.setQuantity(order.getQuantity() - 1);
                    adapter.refresh(item);
                    calc();
                }
            }

            @Override
            public void onItemLongClick(Integer item) {

            }
        });

        adapter.setPlusOnClickListener(new IRecyclerViewItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer item) {
                OrderItemList order = items.get(item);
                // No upper limit is applied to the quantity.
                order.setQuantity(order.getQuantity() + 1);
                adapter.refresh(item);
                calc();
            }

            @Override
            public void onItemLongClick(Integer item) {

            }
        });
    }

    private void calc() {
        this.total = 0;
        for(OrderItemList item : this.items) {
            // The running sum is cast to int after each line, so any fraction is cut at every
            // step. For quantities 2 and 1 at prices 10.5 and 3.75, the total goes 21, then 24.75
            // cut to 24.
            this.total = (int) (this.total + (item.getQuantity() * item.getPrice()));
        }
        binding.tvTotal.setText(Util.getNumberFormat(this.total));
        binding.tvTotal.setPaintFlags(binding.tvTotal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void addOrder(OrderItemList item) {
        items.add(item);
        adapter.notifyDataSetChanged();
        calc();
    }

    /**
     * Deleted lines are appended after the kept ones, with quantity set to 0 on the objects
     * themselves.
     */
    public List<OrderItemList> getOrders() {
        List<OrderItemList> orders = new ArrayList<>();
        for(OrderItemList o : items) {
            orders.add(o);
        }

        for(OrderItemList o : deleteItems) {
            o.setQuantity(0);
            orders.add(o);
        }

        return orders;
    }

    public List<OrderShiping> getSelectedCosts() {
        List<OrderShiping> list = null;
        if (orderShiping != null) {
            // The edited cost text is stored as entered, replacing the total that initInstances
            // showed.
            orderShiping.setTotal(binding.etShippingCost.getText().toString());
            list = new ArrayList<>();
            list.add(orderShiping);
        }

        return list;
    }
}
