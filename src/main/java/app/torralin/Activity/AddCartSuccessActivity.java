/*
 * Shows a confirmation screen after something is added to the cart, where the user can go back or
 * open the cart. Opening the cart marks the launch with "FromAddClassSuccess" and passes on this
 * screen's own "From" extra. When the cart screen comes back with RESULT_OK, this screen also
 * returns RESULT_OK and closes, so the caller, such as AddProduct2Activity through request 1006,
 * reloads its cart.
 */
package app.torralin.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.torralin.R;
import app.torralin.databinding.ActivityAddClassSuccessBinding;

public class AddCartSuccessActivity extends AppCompatActivity {

    private ActivityAddClassSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_class_success);

        init();
    }

    private void init(){
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by back returns the default RESULT_CANCELED, so a caller that only acts
                // on RESULT_OK does nothing.
                onBackPressed();
            }
        });

        binding.btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCartSuccessActivity.this, CartActivity.class);
                intent.putExtra("FromAddClassSuccess", true);
                // The "From" extra is copied only when present, so the cart screen never gets the
                // key with a null value.
                if (getIntent().getStringExtra("From") != null) {
                    intent.putExtra("From", getIntent().getStringExtra("From"));
                }
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
