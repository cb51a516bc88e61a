/*
 * Binds one order to an admin list row: order number, billing name, total in whole baht,
 * Thai-formatted creation date, status name and optional tracking details. setItem stores the
 * order and the list of statuses, then redraws the row. That list maps status codes to display
 * names. The click listener reads the stored order when the click happens, so it reports whichever
 * order the row last bound.
 */
package app.torralin.View.RecyclerViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.databinding.RecyclerAdminOrderItemBinding;

import java.util.List;

public class AdminOrderItemViewHolder extends RecyclerView.ViewHolder {

    public RecyclerAdminOrderItemBinding binding;
    private UserOrder userOrder;
    private List<OrderStatus> statuses;

    public AdminOrderItemViewHolder(RecyclerAdminOrderItemBinding binding) {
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
        // Assumes the billing info is non-null and joins the first and last names with a space.
        binding.tvOrderName.setText(userOrder.getBilling().getFirstName()
                + " " + userOrder.getBilling().getLastName());
        // Parses and truncates the total string, so "1299.90" shows as 1299 plus a baht sign. A
        // non-numeric total throws.
        double val = Double.parseDouble(userOrder.getTotal());
        binding.tvPrice.setText(Util.getNumberFormat((int) val) + "฿");
        if (userOrder.getDateCreated() != null) {
            binding.tvOrderDate.setText(Util.dateThai(userOrder.getDateCreated()));
        } else {
            binding.tvOrderDate.setText("-");
        }

        // Searches in order for the first status whose code equals the order's status. If none
        // matches, the name stays empty. statuses must be non-null.
        String status = "";
        for (OrderStatus s : statuses) {
            if (s.getCode().equals(userOrder.getStatus())) {
                status = s.getName();
                break;
            }
        }
        // The tracking number and date appear only when a tracking code exists. The date shown is
        // the order's modification date.
        if (userOrder.getTrackingCode() != null) {
            binding.tvEms.setText(userOrder.getTrackingCode());
            binding.tvEmsDate.setText(Util.dateThai(userOrder.getDateModified()));
            binding.dateEms.setVisibility(View.VISIBLE);
            binding.numberEms.setVisibility(View.VISIBLE);
        } else {
            binding.dateEms.setVisibility(View.GONE);
            binding.numberEms.setVisibility(View.GONE);
        }
        // The looked-up name is set first. Util.getStatusLabel then receives the raw status code
        // and the same view, so anything it does to tvStatus comes after this text.
        binding.tvStatus.setText(status);
        Context context = binding.getRoot().getContext();
        Util.getStatusLabel(context, userOrder.getStatus(), binding.tvStatus);
    }

    /**
     * The listener reads the userOrder field when clicked and not a value captured at wiring time.
     */
    public void setClickListener(final IRecyclerViewItemClickListener<UserOrder> clickListener) {
        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(userOrder);
            }
        });
    }
}
