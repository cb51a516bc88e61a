/*
 * Shows one order's items, payment image, addresses, status and tracking code. For pending or
 * on-hold orders it also offers a button that opens TransferActivity to send proof of payment. The
 * order comes from the "Item" extra and the list of known statuses from "Status". When the
 * transfer screen returns RESULT_OK, this screen sets RESULT_OK too and closes, passing the result
 * one level up.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.torralin.Adaptor.OrderItemRecyclerViewAdapter;
import app.torralin.Helper.Util;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;
import app.torralin.R;
import app.torralin.databinding.ActivityUserOrderDetailBinding;

import java.util.List;

import org.parceler.Parcels;

public class UserOrderDetailActivity extends BaseActivity {

    private ActivityUserOrderDetailBinding binding;
    private OrderItemRecyclerViewAdapter adapter;

    private UserOrder orderItem;
    private List<OrderStatus> orderStatuses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_order_detail);
        orderItem = Parcels.unwrap(getIntent().getParcelableExtra("Item"));
        orderStatuses = Parcels.unwrap(getIntent().getParcelableExtra("Status"));

        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.cart_order_detail);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapter = new OrderItemRecyclerViewAdapter(orderItem.getItemList());
        binding.recyclerView.setAdapter(adapter);

        // payment image
        if(orderItem.getPaymentImage() != null && orderItem.getPaymentImage().length() > 0){
            // The uploaded payment image is shown when present and non-empty; otherwise a fixed
            // default image URL is loaded.
            Util.loadImage(this, orderItem.getPaymentImage(), binding.imPayment, binding.progressBar);
        } else {
            Util.loadImage(this, "http://api.shop.example/src/images/bank/payment.jpg", binding.imPayment, binding.progressBar);
        }

        binding.viewOrderPayment.setOrderItem(orderItem);

        // shipping address
        String addr = Util.bulidAddress(this, orderItem.getShipping());
        binding.tvShippingAddress.setText(addr);

        // billing address
        String billing = Util.bulidAddress(this, orderItem.getBilling());
        binding.tvBillingAddress.setText(billing);

        // status
        Util.getStatusLabel(this, orderItem.getStatus(), binding.tvStatus);

        // Only "pending" and "on-hold" (which falls through) keep the button as a transfer action;
        // any other status hides it.
        switch (orderItem.getStatus()){
            case "pending" :
            case "on-hold" :
                binding.btnConfirm.setText(R.string.order_transfer);
                binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserOrderDetailActivity.this, TransferActivity.class);
                        intent.putExtra("Item", Parcels.wrap(orderItem));
                        // 1012 matches the case in onActivityResult.
                        startActivityForResult(intent, 1012);
                    }
                });
                break;
            default:
                binding.btnConfirm.setVisibility(View.GONE);
                break;

        }

        // Finds the order's status code in orderStatuses and shows that entry's name, or an empty
        // label if none matches. This runs after getStatusLabel received tvStatus, so any text
        // that call set is replaced.
        String status = "";
        for (OrderStatus s : orderStatuses){
            if(s.getCode().equals(orderItem.getStatus())){
                status = s.getName();
                break;
            }
        }
        binding.tvStatus.setText(status);

        // tracking
        if(orderItem.getTrackingCode() != null &&  orderItem.getTrackingCode().length() > 0){
            binding.tvShippingCode.setText(orderItem.getTrackingCode());
        } else {
            binding.tvShippingCode.setText(getString(R.string.order_waiting_for_shipped));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1012:
                    // Passes the transfer screen's success up to this screen's caller and closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
