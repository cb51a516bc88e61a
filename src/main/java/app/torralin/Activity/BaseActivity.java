/*
 * Subclasses call setupWithToobar once their layout is set, then wrap each request in
 * showProgressDialog and hideProgressDialog. One dialog helper is made on the first show and
 * reused after that.
 */
package app.torralin.Activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import app.torralin.Helper.DialogUtil;

/**
 * Base of the app's screens: the toolbar as action bar with a back arrow, and a progress dialog
 * shown while a request runs.
 */
public class BaseActivity extends AppCompatActivity {

    private DialogUtil dialogUtil;

    /** Makes toolbar the action bar; its home arrow goes back. */
    public void setupWithToobar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns non-null only after setSupportActionBar, so these two calls
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showProgressDialog() {
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(this);
        }
        dialogUtil.showProgressDialog("กรุณารอสักครู่...");
    }

    public void hideProgressDialog() {
        // Hiding before any show does nothing, because no helper exists yet.
        if (dialogUtil != null) {
            dialogUtil.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
