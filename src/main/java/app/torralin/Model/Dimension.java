package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A product's size, kept as the strings the server sends. Product$$Parcelable writes it with
 * writeParcelable, so it is a Parcelable itself; write and read keep length, width, height order.
 */
public class Dimension implements Parcelable {

    @SerializedName("length")
    String length;

    @SerializedName("width")
    String width;

    @SerializedName("height")
    String height;

    public Dimension() {
    }

    protected Dimension(Parcel in) {
        length = in.readString();
        width = in.readString();
        height = in.readString();
    }

    public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
        @Override
        public Dimension createFromParcel(Parcel in) {
            return new Dimension(in);
        }

        @Override
        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(length);
        dest.writeString(width);
        dest.writeString(height);
    }
}
