/*
 * Shows the activity_cart_summary layout and nothing else; it loads no data and attaches no
 * listeners of its own.
 */
package app.torralin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.torralin.R;

public class CartSummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_summary);
    }
}
