/*
 * Shows one blocking progress dialog per instance, built on first use and then reused, so a second
 * showProgressDialog call only changes the message of the open dialog.
 */
package app.torralin.Helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal progress dialog with a message; cancel closes it.
 */
public class DialogUtil {

    private final Context context;
    private ProgressDialog progressDialog;

    public DialogUtil(Context context) {
        this.context = context;
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            // Back presses and outside taps leave the dialog open; only cancel closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void cancel() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
