/*
 * Shows one customer order: number, whole-number total, creation date, status name and tracking
 * details. setItem takes the order and the list of known statuses, and init resolves the order's
 * status code against that list before handing the status view to Util.getStatusLabel. Taps report
 * the order currently stored in the field.
 */
package app.torralin.View.RecyclerViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.databinding.RecyclerUserOrderItemBinding;

import java.util.List;

public class UserOrderItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerUserOrderItemBinding binding;
    private UserOrder userOrder;
    private List<OrderStatus> statuses;

    public UserOrderItemViewHolder(RecyclerUserOrderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public void setItem(UserOrder userOrder, List<OrderStatus> statuses) {
        this.userOrder = userOrder;
        this.statuses = statuses;
        init();

    }

    private void init() {

        binding.tvTitle.setText(userOrder.getNumber());


        // The total string must parse as a number; the cast truncates, e.g. "1250.75" shows as
        // 1250 before formatting.
        double val = Double.parseDouble(userOrder.getTotal());
        binding.tvPrice.setText(Util.getNumberFormat((int) val) + "฿");

        // A missing creation date shows "-" instead of calling dateThai.
        if (userOrder.getDateCreated() != null) {
            binding.tvOrderDate.setText(Util.dateThai(userOrder.getDateCreated()));

        } else {
            binding.tvOrderDate.setText("-");
        }

        // The first status whose code equals the order's status supplies the name; no match leaves
        // it empty. statuses must be non-null, or the for-each throws.
        String status = "";
        for (OrderStatus s : statuses) {
            if (s.getCode().equals(userOrder.getStatus())) {
                status = s.getName();
                break;
            }
        }

        // With a tracking code, both tracking rows are shown and the modification date is used as
        // the tracking date; without one they are hidden.
        if (userOrder.getTrackingCode() != null) {
            binding.tvEms.setText(userOrder.getTrackingCode());
            binding.tvEmsDate.setText(Util.dateThai(userOrder.getDateModified()));
            binding.dataEms.setVisibility(View.VISIBLE);
            binding.numberEms.setVisibility(View.VISIBLE);
        } else {
            binding.dataEms.setVisibility(View.GONE);
            binding.numberEms.setVisibility(View.GONE);
        }


        binding.tvStatus.setText(status);
        Context context = binding.getRoot().getContext();
        // Runs after the name is set, with the raw status code and the same view.
        Util.getStatusLabel(context, userOrder.getStatus(), binding.tvStatus);
    }


    /**
     * The handler reads userOrder when tapped, so it reports the last order bound.
     */
    public void setClickListener(final IRecyclerViewItemClickListener<UserOrder> clickListener) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(userOrder);
            }
        });
    }


}
