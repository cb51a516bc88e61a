/*
 * Describes one product image that Gson decodes from the id, src, name and position keys, with
 * read-only getters and Parceler support through ProductImage$$Parcelable.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ProductImage {
    @SerializedName("id")
    int id;
    @SerializedName("src")
    String src;
    @SerializedName("name")
    String name;
    @SerializedName("position")
    int position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public int getPosition() {
        return position;
    }
}
