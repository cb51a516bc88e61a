/*
 * Takes a shipping tracking code for the order named by the "OrderID" extra and sends it through
 * OrderRepository.pushOrderTrackingCode after the user confirms. An empty field only shows a
 * required error. Success finishes with RESULT_OK; failure shows a toast and keeps the screen
 * open.
 */
package app.torralin.Activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import app.torralin.Helper.Util;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.R;
import app.torralin.Repository.IHttpCallback;
import app.torralin.Repository.OrderRepository;
import app.torralin.databinding.ActivityAddShippingCodeBinding;

public class AddShippingCodeActivity extends BaseActivity {
    private ActivityAddShippingCodeBinding binding;
    private int orderID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_shipping_code);
        // Defaults to 0 when the extra is absent.
        orderID = getIntent().getIntExtra("OrderID", 0);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showConfirm(AddShippingCodeActivity.this, AddShippingCodeActivity.this.getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save();
                    }
                }, null);
            }
        });
    }

    private void save() {
        // Only a zero-length field is rejected; text made only of spaces is sent.
        if (binding.etCode.getText().length() == 0) {
            binding.etCode.setError(getString(R.string.required));
        } else {
            binding.etCode.setError(null);
            showProgressDialog();
            OrderRepository orderRepository = new OrderRepository();
            // A new repository per save; the progress dialog is hidden in both callbacks.
            orderRepository.pushOrderTrackingCode(orderID, binding.etCode.getText().toString(), new IHttpCallback<BaseHttpResponse>() {
                @Override
                public void onSuccess(BaseHttpResponse response) {
                    AddShippingCodeActivity.this.hideProgressDialog();
                    AddShippingCodeActivity.this.setResult(RESULT_OK);
                    AddShippingCodeActivity.this.finish();
                }

                @Override
                public void onError(String message) {
                    AddShippingCodeActivity.this.hideProgressDialog();
                    Util.showToast(null, message);
                }
            });
        }
    }
}
