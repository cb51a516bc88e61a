/*
 * Order payload with billing and shipping addresses, order items, shipping costs, a force_create
 * flag and the user id. Its fields map to snake_case JSON keys for Gson and are copied field by
 * field through CreateOrderData$$Parcelable. Callers fill it through the setters, whose camelCase
 * names differ from the underscore field names.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CreateOrderData {

    @SerializedName("billing")
    UserAddress billing;

    @SerializedName("shipping")
    UserAddress shipping;

    @SerializedName("item_list")
    List<OrderItem> item_list;

    @SerializedName("shipping_list")
    List<SheepingCost> shipping_list;

    @SerializedName("force_create")
    boolean force_create;

    @SerializedName("user_id")
    String user_id;

    public UserAddress getBilling() {
        return billing;
    }

    public void setBilling(UserAddress billing) {
        this.billing = billing;
    }

    public UserAddress getShipping() {
        return shipping;
    }

    public void setShipping(UserAddress shipping) {
        this.shipping = shipping;
    }

    public List<OrderItem> getItemList() {
        return item_list;
    }

    public void setItemList(List<OrderItem> item_list) {
        this.item_list = item_list;
    }

    public List<SheepingCost> getShippingList() {
        return shipping_list;
    }

    public void setShippingList(List<SheepingCost> shipping_list) {
        this.shipping_list = shipping_list;
    }

    public boolean isForceCreate() {
        return force_create;
    }

    public void setForceCreate(boolean force_create) {
        this.force_create = force_create;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}
