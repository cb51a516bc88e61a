package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An order line as read from the server: price is the unit price, total the line total as text.
 * A line added on the phone keeps id 0 until the order is saved.
 */
@Parcel
public class OrderItemList {

    @SerializedName("id")
    int id;

    @SerializedName("product_id")
    int product_id;

    @SerializedName("name")
    String name;

    @SerializedName("quantity")
    int quantity;

    @SerializedName("price")
    int price;

    @SerializedName("total")
    String total;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return product_id;
    }

    public void setProductId(int product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
