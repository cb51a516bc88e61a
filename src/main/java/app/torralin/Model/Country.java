/*
 * Parcelable country entry holding a code and a description, filled by Gson or
 * Country$$Parcelable.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Country {

    @SerializedName("code")
    String code;

    @SerializedName("desc")
    String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
