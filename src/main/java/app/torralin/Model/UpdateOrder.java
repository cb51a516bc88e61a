/*
 * Mutable object that Gson maps to JSON with an order id plus item, fee and shipping lists under
 * the keys item_list, fee_list and shipping_list.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateOrder {
    @SerializedName("id")
    private int id;

    @SerializedName("item_list")
    private List<OrderItem> itemLists;

    @SerializedName("fee_list")
    private List<OrderFee> feeList;

    /**
     * Serialized as shipping_list whatever the accessor names. Under Gson's default settings, a
     * null list is left out of the JSON.
     */
    @SerializedName("shipping_list")
    private List<OrderShiping> shipping_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<OrderItem> getItemLists() {
        return itemLists;
    }

    public void setItemLists(List<OrderItem> itemLists) {
        this.itemLists = itemLists;
    }

    public List<OrderFee> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<OrderFee> feeList) {
        this.feeList = feeList;
    }

    public List<OrderShiping> getShippingList() {
        return shipping_list;
    }

    public void setShippingList(List<OrderShiping> shiping_list) {
        this.shipping_list = shiping_list;
    }
}
