/*
 * Parcelable model holding one caption string, filled from the "caption" JSON key and carried by
 * Caption$$Parcelable.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Caption {

    @SerializedName("caption")
    String caption;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
