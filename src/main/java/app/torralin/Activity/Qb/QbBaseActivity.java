/*
 * Subclasses name the anchor view and call setupToolbar from onCreate. showErrorSnackbar builds
 * each message from a string resource plus the exception. The home item is handled as an ordinary
 * back press.
 */
package app.torralin.Activity.Qb;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import app.torralin.R;

/**
 * Base of the chat screens: error snackbars on the screen's anchor view, and a toolbar whose up
 * arrow closes the screen.
 */
public abstract class QbBaseActivity extends AppCompatActivity {

    /**
     * The view error snackbars are shown on.
     */
    protected abstract View getSnackbarAnchorView();

    /**
     * Stays until dismissed; with a listener, its action (retry) runs it.
     */
    protected void showErrorSnackbar(@StringRes int resId, Exception e, View.OnClickListener clickListener) {
        // With e present the text reads "<resource text>: <exception message>". With e null only
        // the resource text shows.
        String message = getString(resId) + (e != null ? ": " + e.getMessage() : "");
        Snackbar snackbar = Snackbar.make(getSnackbarAnchorView(), message, Snackbar.LENGTH_INDEFINITE);
        if (clickListener != null) {
            snackbar.setAction(R.string.chat_retry, clickListener);
        }
        snackbar.show();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T _findViewById(int viewId) {
        // Unchecked cast: a wrong T does not fail here but with a ClassCastException at the
        // caller's assignment.
        return (T) findViewById(viewId);
    }

    /**
     * The title goes in the layout's own tv_title, so the action bar shows none.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This must follow setSupportActionBar, which is what makes getSupportActionBar non-null.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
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
