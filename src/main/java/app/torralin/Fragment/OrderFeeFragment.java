/*
 * Shows an order's fees with their summed total. A fee is deleted by long-press after
 * confirmation, and new fees come from the host through addFee. The items list unwrapped from the
 * arguments is also the adapter's data, so each change is followed by a notify and a fresh calc.
 * Deleted fees are kept in deleteItems so that getFeeList can return them after the remaining
 * fees, with their total set to null.
 */
package app.torralin.Fragment;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Adaptor.OrderFeeRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderFee;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.IRecyclerViewItemClickListener;
import app.torralin.databinding.FragmentOrderFeeBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class OrderFeeFragment extends BaseFragment {
    private FragmentOrderFeeBinding binding;
    private OrderFeeRecyclerViewAdapter adapter;
    /**
     * The hosting activity, cast in init. It must implement IEditOrderFragmentListener or the cast
     * throws.
     */
    private IEditOrderFragmentListener listener;
    private List<OrderFee> items;
    /**
     * Fees removed by long-press, in removal order. They are never put back into items.
     */
    private List<OrderFee> deleteItems;
    private double total;

    public OrderFeeFragment() {

    }

    public static OrderFeeFragment newInstance(List<OrderFee> items) {
        OrderFeeFragment fragment = new OrderFeeFragment();
        Bundle args = new Bundle();
        args.putParcelable("Items", Parcels.wrap(items));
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
        binding = FragmentOrderFeeBinding.inflate(inflater);
        View rootView = binding.getRoot();

        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        items = Parcels.unwrap(getArguments().getParcelable("Items"));
        listener = (IEditOrderFragmentListener) getActivity();
        deleteItems = new ArrayList<>();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new OrderFeeRecyclerViewAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        setAdaptorListener();

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSaveOrder();
            }
        });

        // calc runs once the adapter is set, filling the total label from the fees passed in.
        calc();

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openAddFee();
            }
        });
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
                        // The fee is read before removal, while the position still points at it.
                        // intValue makes remove drop by index instead of looking for an equal
                        // Integer object.
                        deleteItems.add(items.get(item));
                        items.remove(item.intValue());
                        adapter.notifyDataSetChanged();
                        calc();
                    }
                }, null);
            }
        });
    }

    private void calc() {
        this.total = 0;
        for(OrderFee item : this.items) {
            // Each total string is parsed and summed with its fraction; the label rounds the sum.
            // For example, 10.75 and 5.5 give 16.25, shown as 16. A null or non-numeric total throws.
            this.total = this.total + Double.parseDouble(item.getTotal());
        }
        binding.tvTotal.setText(Util.getNumberFormat(this.total));
        binding.tvTotal.setPaintFlags(binding.tvTotal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Appends to the same list the adapter shows, then refreshes the rows and the total.
     */
    public void addFee(OrderFee orderFee) {
        items.add(orderFee);
        adapter.notifyDataSetChanged();
        calc();
    }

    /**
     * Returns a new list, so adding to or removing from it leaves items unchanged, but the fee
     * objects themselves are shared.
     */
    public List<OrderFee> getFeeList() {
        List<OrderFee> fees = new ArrayList<>();
        for(OrderFee item : items) {
            fees.add(item);
        }

        for(OrderFee item : deleteItems) {
            // This nulls the total on the deleted fee object itself, on each call. calc is
            // unaffected because these fees are no longer in items.
            item.setTotal(null);
            fees.add(item);
        }
        return fees;
    }
}
