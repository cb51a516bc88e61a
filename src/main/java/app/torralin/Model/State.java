/*
 * Gson fills a state's code and desc from same-named JSON keys; getters only, and
 * State$$Parcelable carries both through a Parcel.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A state of a country, in the same code and desc form as Country.
 */
@Parcel
public class State {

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
