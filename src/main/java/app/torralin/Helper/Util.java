/*
 * Static helpers with no state of their own, used across the screens. The only outside state they
 * read is the application context that Contextor holds, which showToast uses when it gets no view.
 * Images load through Glide, dates go through Calendar in the default time zone, and numbers
 * through DecimalFormat.
 */
package app.torralin.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.torralin.Model.UserAddress;
import app.torralin.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Small helpers the screens share: toasts, confirm dialogs, number and date text, images.
 */
public class Util {

    /**
     * Indexed by Calendar.MONTH, which counts January as 0, so the array needs exactly twelve
     * entries in calendar order.
     */
    private static final String[] THAI_MONTHS = {"ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.",
            "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค."};

    /**
     * view only lends its context; with a null view the application context is used.
     */
    public static void showToast(View view, String message) {
        // With a null view, the toast uses whatever context Contextor holds, so it depends on
        // Contextor.init having already run.
        Context context = view != null ? view.getContext() : Contextor.getInstance().getContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Whole number with thousands separators, e.g. 12500 gives "12,500". */
    public static String getNumberFormat(double value) {
        // The pattern has no fraction digits, so DecimalFormat rounds half-even: 1234.6 gives
        // "1,235" and 2.5 gives "2". The grouping sign comes from the default locale.
        return new DecimalFormat("#,##0").format(value);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows progressBar until the image has loaded or failed. */
    public static void loadImage(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        // The bar is shown before the request starts and hidden by whichever callback fires. Both
        // callbacks return false, so Glide still handles the result itself and fills imageView.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /** A yes/no dialog; onCancel may be null. */
    public static void showConfirm(Context context, String message, DialogInterface.OnClickListener onConfirm,
                                   DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("ตกลง", onConfirm)
                .setNegativeButton("ยกเลิก", onCancel)
                .show();
    }

    /**
     * Colours the label by the order status code; the caller sets its text. Unknown codes are
     * grey.
     */
    public static void getStatusLabel(Context context, String status, TextView textView) {
        String colour;
        // A switch on a null String throws NullPointerException, so null becomes "" and falls
        // through to the grey default.
        switch (status == null ? "" : status) {
            case "pending":
            case "on-hold":
                colour = "#E8A33D";
                break;
            case "processing":
                colour = "#3D7FE8";
                break;
            case "completed":
                colour = "#1E6B52";
                break;
            case "cancelled":
            case "refunded":
            case "failed":
                colour = "#C0392B";
                break;
            default:
                colour = "#9E9E9E";
                break;
        }
        // Only the background depends on the status; the text is white for every code.
        textView.setBackgroundColor(Color.parseColor(colour));
        textView.setTextColor(Color.WHITE);
    }

    /** The day in Thai with the Buddhist year, e.g. 1 May 2019 gives "1 พ.ค. 2562". */
    public static String dateThai(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding 543 to the Gregorian year gives the Buddhist year, so 2019 becomes 2562. The day
        // number is not zero-padded.
        return calendar.get(Calendar.DAY_OF_MONTH) + " " + THAI_MONTHS[calendar.get(Calendar.MONTH)]
                + " " + (calendar.get(Calendar.YEAR) + 543);
    }

    /** The address as one text: name, company, then address, city, state, country and postcode. */
    public static String bulidAddress(Context context, UserAddress address) {
        String text = "";
        if (address == null) {
            return text;
        }
        // nonNull and trim stop a missing name part from leaving "null" or a stray space: a first
        // name "A" with no last name gives just "A", and with neither name the name line is left
        // out.
        String name = (nonNull(address.getFirstName()) + " " + nonNull(address.getLastName())).trim();
        if (name.length() > 0) text += name + "\n";
        if (nonNull(address.getCompany()).length() > 0) text += address.getCompany() + "\n";
        text += nonNull(address.getAddress1());
        // This part is only checked for null, so an empty address2 still adds a space.
        if (address.getAddress2() != null) text += " " + address.getAddress2();
        text += " " + nonNull(address.getCity());
        text += " " + nonNull(address.getStateName());
        // The country label is read from string resources, which is why this method needs a
        // context.
        text += " " + context.getString(R.string.cart_country) + " " + nonNull(address.getCountryName());
        text += " " + nonNull(address.getPostcode());
        return text;
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Asks for storage access (for picking pictures) when it is not granted yet. */
    public static void verifyStoragePermissions(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Nothing is asked once write access is granted. Otherwise both permissions go in one
        // request with request code 1, and the answer arrives in the activity's
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }
}
