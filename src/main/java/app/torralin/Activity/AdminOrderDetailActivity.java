/*
 * Shows one order for an admin, built from the "Order" and "Status" extras, and offers actions on
 * it. initData fills the screen from order, and refreshOrder runs it again after refetching, so
 * every action ends in the same redraw. Actions are picked from a dialog built by AdminOrderAction
 * for the current status. A status change calls OrderRepository directly, while payment, editing
 * and the tracking code open other screens whose OK result triggers a refetch. isActionChange
 * records any change, and onBackPressed reports it to the caller as RESULT_OK.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.torralin.Helper.AdminOrderAction;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderItemList;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.databinding.ActivityAdminOrderDetailBinding;

import java.util.List;

import org.parceler.Parcels;

public class AdminOrderDetailActivity extends BaseActivity {

    private ActivityAdminOrderDetailBinding binding;
    private UserOrder order;
    private OrderRepository orderRepository;
    private AdminOrderAction adminOrderAction;
    private List<OrderStatus> orderStatuses;

    /**
     * Set after a successful status update or an OK result from a child screen, and read only when
     * going back.
     */
    private boolean isActionChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_order_detail);
        order = Parcels.unwrap(getIntent().getParcelableExtra("Order"));
        orderStatuses = Parcels.unwrap(getIntent().getParcelableExtra("Status"));

        init();
    }

    private void init() {
        this.setupWithToobar(this.binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_order_detail);
        this.orderRepository = new OrderRepository();
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.mainContent.setVisibility(View.VISIBLE);

        initData();
    }

    private void initData() {
        // Rebuilt on every initData run, so the offered actions follow the order's latest status
        // after a refresh.
        this.adminOrderAction = new AdminOrderAction(order.getStatus());

        // A null or empty payment image falls back to a fixed default image.
        if (order.getPaymentImage() != null && order.getPaymentImage().length() > 0)
            Util.loadImage(this, order.getPaymentImage(), binding.imPayment, binding.progressBarImage);
        else
            Util.loadImage(this, "http://api.store.example/src/images/bank/payment.jpg", binding.imPayment, binding.progressBarImage);

        binding.orderPayment.setOrderItem(order);
        binding.tvOrderNo.setText(order.getNumber());
        binding.tvShippingNo.setText(order.getTrackingCode());
        this.getStatus();
        this.getProduct();
        binding.tvBillingAddress.setText(Util.bulidAddress(this, order.getBilling()));
        binding.tvShippingAddress.setText(Util.bulidAddress(this, order.getShipping()));

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAction();
            }
        });
    }

    private void getProduct() {
        // Cleared first because initData runs again after each refresh, and rows would otherwise
        // be added twice.
        binding.layoutProductList.removeAllViews();
        for (OrderItemList itemList : this.order.getItemList()) {
            View child = getLayoutInflater().inflate(R.layout.layout_order_item, null);
            TextView tvName = child.findViewById(R.id.tv_name);
            TextView tvTotal = child.findViewById(R.id.tv_total);
            TextView tvQty = child.findViewById(R.id.tv_qty);
            tvName.setText(itemList.getName());
            tvQty.setText(" x " + itemList.getQuantity());
            // The total is parsed as a decimal string and cut toward zero, so "1250.75" shows as
            // 1250 formatted, followed by the baht sign. A non-numeric total throws
            // NumberFormatException.
            tvTotal.setText(Util.getNumberFormat((int)Double.parseDouble(itemList.getTotal())) + "฿");

            binding.layoutProductList.addView(child);
        }
    }

    /**
     * Looks up the status name by its code. If no status code matches, the label text ends up
     * empty.
     */
    private void getStatus() {
        Util.getStatusLabel(this, order.getStatus(), binding.tvStatus);
        String status = "";
        for (OrderStatus s : this.orderStatuses) {
            if (s.getCode().equals(this.order.getStatus())) {
                status = s.getName();
                break;
            }
        }
        binding.tvStatus.setText(status);
    }

    /**
     * Dialog rows follow the order of getActions(), and the click index maps back into that same
     * list, so both must stay in step.
     */
    private void showAction() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (int action : this.adminOrderAction.getActions()) {
            arrayAdapter.add(AdminOrderAction.getActionName(action));
        }

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (adminOrderAction.getActions().get(which)) {
                    case AdminOrderAction.UPDATE_PAYMENT:
                        updatePayment();
                        break;
                    case AdminOrderAction.CHANGE_STATUS:
                        changeStatus();
                        break;
                    case AdminOrderAction.PUSH_TRACKING_CODE:
                        openPushTrackingCode();
                        break;
                    case AdminOrderAction.EDIT_ORDER:
                        updateOrder();
                        break;
                    default:
                        break;
                }
            }
        });
        builderSingle.show();
    }

    private void changeStatus() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (OrderStatus status : this.orderStatuses) {
            arrayAdapter.add(status.getName());
        }

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                // which is a position in orderStatuses, because the adapter was filled in that
                // same order.
                String status = orderStatuses.get(which).getCode();
                orderRepository.updateOrderStatus(order.getId(), status, new IHttpCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // refreshOrder is asynchronous. It refetches and redraws the order, while
                        // the flag is set right away.
                        refreshOrder();
                        isActionChange = true;
                        hideProgressDialog();
                    }

                    @Override
                    public void onError(String message) {
                        hideProgressDialog();

                        Util.showToast(binding.mainContent, message);
                    }
                });

            }
        });
        builderSingle.show();
    }

    private void updatePayment() {
        Intent intent = new Intent(this, TransferActivity.class);
        intent.putExtra("Item", Parcels.wrap(this.order));
        startActivityForResult(intent, 1012);
    }

    private void updateOrder() {
        Intent intent = new Intent(this, EditOrderActivity.class);
        intent.putExtra("Order", Parcels.wrap(this.order));
        startActivityForResult(intent, 1022);
    }

    /**
     * Hides the content while fetching by id. On success it replaces order and reruns initData; on
     * error it keeps the old order and shows a toast.
     */
    private void refreshOrder() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.mainContent.setVisibility(View.GONE);
        orderRepository.getOrderById(order.getId(), new IHttpCallback<UserOrder>() {
            @Override
            public void onSuccess(UserOrder response) {
                order = response;
                initData();
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                binding.progressBar.setVisibility(View.GONE);
                binding.mainContent.setVisibility(View.VISIBLE);
                Util.showToast(binding.mainContent, message);
            }
        });
    }

    private void openPushTrackingCode(){
        Intent intent = new Intent(this, AddShippingCodeActivity.class);
        intent.putExtra("OrderID", order.getId());
        startActivityForResult(intent, 1025);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All three child screens change the order, so they are handled alike: mark the
                // change and refetch.
                case 1012:
                case 1022:
                case 1025:
                    isActionChange = true;
                    this.refreshOrder();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no change recorded, no result is set, and finish returns the default
        // RESULT_CANCELED.
        if (isActionChange) {
            setResult(RESULT_OK);
        }
        this.finish();
    }
}
