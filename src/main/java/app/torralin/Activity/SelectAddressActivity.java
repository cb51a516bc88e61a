/*
 * Lets the user choose whether the order ships to its billing address or to a different one, then
 * forwards the order data and cart items to the next screen. onCreate unwraps the "OrderData"
 * extra before init wires the two buttons, and both buttons leave through goNext.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.torralin.Model.CreateOrderData;
import app.torralin.R;
import app.torralin.databinding.ActivitySelectAddressBinding;

import org.parceler.Parcels;

public class SelectAddressActivity extends BaseActivity {

    private ActivitySelectAddressBinding binding;

    /**
     * Stays null when the intent carries no "OrderData" extra.
     */
    private CreateOrderData orderData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_address);
        Parcelable param = getIntent().getParcelableExtra("OrderData");
        if(param != null) orderData = Parcels.unwrap(param);
        init();
    }

    private void init(){
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle("");

        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext(SheepingInfoActivity.class);
            }
        });


        binding.btnNoChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The billing address object is set as the shipping address before goNext wraps
                // orderData, so the totals screen receives the order with shipping already filled
                // in.
                orderData.setShipping(orderData.getBilling());
                goNext(CalcTotalActivity.class);
            }
        });
    }

    private void goNext(Class dest){
        Intent intent = new Intent(this, dest);
        intent.putExtra("OrderData", Parcels.wrap(orderData));
        // The "CartItems" extra is passed through as received, so each screen in this chain has to
        // keep forwarding it.
        intent.putExtra("CartItems", (Parcelable) getIntent().getParcelableExtra("CartItems"));
        startActivity(intent);
    }
}
