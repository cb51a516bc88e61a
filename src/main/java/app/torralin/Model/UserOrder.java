/*
 * Holds one order, with each field bound to its JSON key by @SerializedName for Gson. It is marked
 * @Parcel so that UserOrder$$Parcelable can copy it to and from an Android Parcel. The fields are
 * package-private and have no setters apart from the item and fee lists, since that wrapper, in
 * the same package, reads and assigns them directly. Getters hand out the stored values without
 * copying.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserOrder {
    /**
     * Ids are primitive ints, so a missing JSON value leaves 0 rather than null.
     */
    @SerializedName("id")
    int id;
    @SerializedName("parent_id")
    int parent_id;
    @SerializedName("number")
    String number;
    @SerializedName("order_key")
    String order_key;
    @SerializedName("status")
    String status;
    @SerializedName("currency")
    String currency;
    /**
     * Dates may be null; the parcel wrapper writes them with writeSerializable, which carries null
     * through.
     */
    @SerializedName("date_created")
    Date date_created;
    @SerializedName("date_modified")
    Date date_modified;
    /**
     * Amounts and taxes are kept as the Strings received rather than numbers, so no parsing or
     * rounding happens in this class.
     */
    @SerializedName("discount_total")
    String discount_total;
    @SerializedName("discount_tax")
    String discount_tax;
    @SerializedName("shipping_total")
    String shipping_total;
    @SerializedName("shipping_tax")
    String shipping_tax;
    @SerializedName("cart_tax")
    String cart_tax;
    @SerializedName("total")
    String total;
    @SerializedName("total_tax")
    String total_tax;
    /**
     * A primitive flag that is false unless the JSON sets it; the parcel wrapper writes it as 1 or
     * 0.
     */
    @SerializedName("prices_include_tax")
    boolean prices_include_tax;
    @SerializedName("customer_id")
    int customer_id;
    @SerializedName("customer_note")
    String customer_note;
    @SerializedName("payment_method")
    String payment_method;
    @SerializedName("payment_method_title")
    String payment_method_title;
    @SerializedName("tracking_code")
    String tracking_code;
    @SerializedName("date_paid")
    Date date_paid;
    @SerializedName("shipping")
    UserAddress shipping;
    @SerializedName("billing")
    UserAddress billing;
    /**
     * Each list stays null when its key is absent. The parcel wrapper keeps that null apart from
     * an empty list by writing -1 instead of a size.
     */
    @SerializedName("item_list")
    List<OrderItemList> item_list;
    @SerializedName("tax_list")
    List<OrderTax> tax_list;
    @SerializedName("shipping_list")
    List<OrderShiping> shipping_list;
    @SerializedName("coupon_list")
    List<OrderCoupon> coupon_list;
    @SerializedName("fee_list")
    List<OrderFee> fee_list;
    @SerializedName("refunds_list")
    List<OrderRefound> refunds_list;
    @SerializedName("payment_image")
    String payment_image;


    public int getId() {
        return id;
    }



    public int getParentId() {
        return parent_id;
    }


    public String getNumber() {
        return number;
    }


    public String getOrderKey() {
        return order_key;
    }


    public String getStatus() {
        return status;
    }


    public String getCurrency() {
        return currency;
    }


    public Date getDateCreated() {
        return date_created;
    }


    public Date getDateModified() {
        return date_modified;
    }


    public String getDiscountTotal() {
        return discount_total;
    }


    public String getDiscountTax() {
        return discount_tax;
    }


    public String getshippingTotal() {
        return shipping_total;
    }


    public String getShippingTax() {
        return shipping_tax;
    }


    public String getCartTax() {
        return cart_tax;
    }


    public String getTotal() {
        return total;
    }


    public String getTotalTax() {
        return total_tax;
    }


    public boolean isPricesIncludeTax() {
        return prices_include_tax;
    }


    public String getCustomerNote() {
        return customer_note;
    }


    public int getCustomerId() {
        return customer_id;
    }


    public String getPaymentMethodTitle() {
        return payment_method_title;
    }


    public String getPaymentMethod() {
        return payment_method;
    }


    public Date getDatePaid() {
        return date_paid;
    }

    public UserAddress getBilling() {
        return billing;
    }

    public UserAddress getShipping() {
        return shipping;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show in this order and in any
     * later parcel of it.
     */
    public List<OrderItemList> getItemList() {
        return item_list;
    }

    public String getTrackingCode() {
        return tracking_code;
    }


    public List<OrderTax> getTaxList() {
        return tax_list;
    }

    public List<OrderFee> getFeeList() {
        return fee_list;
    }

    public List<OrderShiping> getShippingList() {
        return shipping_list;
    }

    public List<OrderCoupon> getCouponList() {
        return coupon_list;
    }

    public List<OrderRefound> getRefundsList() {
        return refunds_list;
    }

    public String getPaymentImage() {
        return payment_image;
    }

    /**
     * Replaces the stored reference without copying, so the caller's later changes to that list
     * show in this order too.
     */
    public void setItemList(List<OrderItemList> item_list) {
        this.item_list = item_list;
    }

    public void setFeeList(List<OrderFee> fee_list) {
        this.fee_list = fee_list;
    }
}
