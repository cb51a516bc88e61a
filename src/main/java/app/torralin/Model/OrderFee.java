package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A fee line of an order. A fee added on the phone has id 0; one sent back with a null total is
 * a removal of the fee with that id.
 */
@Parcel
public class OrderFee {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("total")
    String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
