/*
 * Gson fills an order status's code and name from same-named JSON keys; read-only getters, and
 * OrderStatus$$Parcelable carries both through a Parcel.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An order status: code is what orders carry in "status", name is the label shown.
 */
@Parcel
public class OrderStatus {

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
