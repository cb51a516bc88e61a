/*
 * Shows the amounts of a just-placed order with a payment image, and sends the user back to the
 * main screen. The value, shipping value and total arrive as int extras, default to 0 when absent,
 * and are shown through Util.getNumberFormat.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.MainActivity;
import app.torralin.R;
import app.torralin.databinding.ActivityOrderSuccessBinding;

public class OrderSuccessActivity extends BaseActivity {
    private ActivityOrderSuccessBinding binding;

    private int value = 0;
    private int shippingValue = 0;
    private int total = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_success);

        init();
    }

    private void init() {
        // Toolbar
        setupWithToobar(binding.toolbar);
        // Replaces the toolbar's up arrow with a home icon.
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_home_white_24dp));
        binding.tvTitle.setText(R.string.cart_order_detail);

        value = getIntent().getIntExtra("Value", 0);
        shippingValue = getIntent().getIntExtra("ShippingValue", 0);
        total = getIntent().getIntExtra("Total", 0);

        binding.tvValue.setText(Util.getNumberFormat(value));
        binding.tvShipingValue.setText(Util.getNumberFormat(shippingValue));
        binding.tvTotal.setText(Util.getNumberFormat(total));

        Util.loadImage(this, "http://api.shop.example/src/images/bank/payment.jpg", binding.imPayment, binding.progressBar);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm uses the same route as the back key.
                onBackPressed();
            }
        });
    }

    /**
     * Opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an
     * existing MainActivity in the task, instead of going back to the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
