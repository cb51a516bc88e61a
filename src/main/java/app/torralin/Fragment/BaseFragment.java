/*
 * The same progress-dialog pair as BaseActivity, except the helper is built from the fragment's
 * context on the first show.
 */
package app.torralin.Fragment;

import android.support.v4.app.Fragment;

import app.torralin.Helper.DialogUtil;

/**
 * Base of the app's fragments, the type the hosting activities navigate with; it shows a progress
 * dialog while a request runs.
 */
public class BaseFragment extends Fragment {

    private DialogUtil dialogUtil;

    public void showProgressDialog() {
        if (dialogUtil == null) {
            // getContext is non-null only while the fragment is attached, so the first show must
            // happen between attach and detach.
            dialogUtil = new DialogUtil(getContext());
        }
        dialogUtil.showProgressDialog("กรุณารอสักครู่...");
    }

    public void hideProgressDialog() {
        if (dialogUtil != null) {
            dialogUtil.cancel();
        }
    }
}
