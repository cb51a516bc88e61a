/*
 * Models one shipping line of an order: Gson fills the fields from JSON keys, totals stay as
 * strings, and the Parceler wrapper copies every field directly.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public  class OrderShiping{

    @SerializedName("total")
    String total;

    @SerializedName("id")
    int id;

    @SerializedName("method_title")
    String method_title;

    @SerializedName("title")
    String title;

    @SerializedName("total_tax")
    String total_tax;

    public int getId() {
        return id;
    }

    public String getMethodTitle() {
        return method_title;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalTax() {
        return total_tax;
    }

    /**
     * The setters for method title and total allow edits after parsing, and those edits go along
     * when the wrapper writes the fields.
     */
    public void setMethodTitle(String method_title) {
        this.method_title = method_title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }
}
