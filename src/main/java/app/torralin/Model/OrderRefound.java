/*
 * Gson fills a refund's reason and total from same-named JSON keys; getters only, and
 * OrderRefound$$Parcelable copies both fields through a Parcel.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A refund on an order; the total stays the string the server sends.
 */
@Parcel
public class OrderRefound {

    @SerializedName("reason")
    String reason;

    @SerializedName("total")
    String total;

    public String getReason() {
        return reason;
    }

    public String getTotal() {
        return total;
    }
}
