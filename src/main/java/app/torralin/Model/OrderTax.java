/*
 * Models one tax line of an order as Gson reads it from JSON, keeping amounts as strings and
 * exposing getters only; the Parceler wrapper reads and writes its fields directly.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OrderTax {

    @SerializedName("rate_code")
    String rate_code;

    @SerializedName("shipping_tax_total")
    String shipping_tax_total;

    @SerializedName("label")
    String label;

    @SerializedName("tax_total")
    String tax_total;

    /**
     * An int, so it stays 0 when the JSON has no id key.
     */
    @SerializedName("id")
    int id;

    public int getId() {
        return id;
    }

    public String getRateCode() {
        return rate_code;
    }

    public String getLabel() {
        return label;
    }

    public String getTaxTotal() {
        return tax_total;
    }

    public String getShippingTaxTotal() {
        return shipping_tax_total;
    }
}
