package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An order line as sent to the server. id is the line's id as text, or null for a new line.
 */
@Parcel
public class OrderItem {

    @SerializedName("id")
    String id;

    @SerializedName("product_id")
    int product_id;

    @SerializedName("quantity")
    int quantity;

    public void setId(String id) {
        this.id = id;
    }

    public int getProductId() {
        return product_id;
    }

    public void setProductId(int product_id) {
        this.product_id = product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
