package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A coupon used on an order; the discount stays the string the server sends.
 */
@Parcel
public class OrderCoupon {

    @SerializedName("code")
    String code;

    @SerializedName("discount")
    String discount;

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }
}
