package app.torralin.Utils;

import android.widget.Toast;

import app.torralin.Helper.Contextor;

/**
 * Toasts for code without a view or activity at hand, shown on the application context.
 */
public class Toaster {

    public static void shortToast(String text) {
        Toast.makeText(Contextor.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
