package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A product category; image is the address of its picture, or null when it has none.
 */
@Parcel
public class Category {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("description")
    String description;

    @SerializedName("image")
    String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }
}
