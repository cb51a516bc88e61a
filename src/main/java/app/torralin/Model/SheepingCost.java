/*
 * Holds an integer total, an integer method id and a method title, decoded by Gson and made
 * parcelable through SheepingCost$$Parcelable. Unlike in SheepingType, method_id here is an int,
 * so a non-numeric JSON method_id cannot be decoded into it.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SheepingCost {
    @SerializedName("total")
    int total;

    @SerializedName("method_id")
    int method_id;

    @SerializedName("method_title")
    String method_title;

    public int getMethodId() {
        return method_id;
    }

    public void setMethodId(int method_id) {
        this.method_id = method_id;
    }

    public String getMethodTitle() {
        return method_title;
    }

    public void setMethodTitle(String method_title) {
        this.method_title = method_title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
