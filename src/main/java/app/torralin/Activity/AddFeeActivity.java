/*
 * Collects a fee name and a total from two text fields and returns them to the calling activity as
 * a wrapped OrderFee. The confirm button first runs validate, which marks each empty field and
 * shows one toast. Only when both fields are filled does a confirmation dialog appear. Accepting
 * it calls save, which puts the fee under "OrderFee" and finishes with RESULT_OK.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.OrderFee;
import app.torralin.R;
import app.torralin.databinding.ActivityAddFeeBinding;

import org.parceler.Parcels;

public class AddFeeActivity extends BaseActivity {

    private ActivityAddFeeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_fee);

        init();
    }

    private void init() {
        setupWithToobar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.order_fee_list);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    Util.showConfirm(AddFeeActivity.this, getString(R.string.confirm_to_save), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            save();
                        }
                    }, null);
                }
            }
        });
    }

    /**
     * The total is stored exactly as typed; no number parsing happens here.
     */
    private void save() {
        OrderFee orderFee = new OrderFee();
        orderFee.setName(binding.etName.getText().toString());
        orderFee.setTotal(binding.etTotal.getText().toString());

        // Reusing the launching intent as the result sends back any extras the caller passed in,
        // alongside "OrderFee".
        Intent intent = getIntent();
        intent.putExtra("OrderFee", Parcels.wrap(orderFee));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both fields are checked rather than stopping at the first empty one, so every missing field
     * shows its error at once. A filled field has any earlier error cleared. Only length is
     * tested, so a field holding just spaces counts as filled.
     */
    private boolean validate() {
        boolean isValid = true;

        if (binding.etName.getText().length() == 0) {
            binding.etName.setError(getString(R.string.required));
            isValid = false;
        } else {
            binding.etName.setError(null);
        }

        if (binding.etTotal.getText().length() == 0) {
            binding.etTotal.setError(getString(R.string.required));
            isValid = false;
        } else {
            binding.etTotal.setError(null);
        }

        if (!isValid) {
            Util.showToast(binding.mainContent, getString(R.string.please_fill_data));
        }

        return isValid;
    }

}
