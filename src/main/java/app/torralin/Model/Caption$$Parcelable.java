/*
 * Carries a Caption through an Android Parcel as an integer identity id followed by its one
 * caption string. The static write and read take an IdentityCollection so an enclosing wrapper can
 * share one map across nested objects. writeToParcel and CREATOR each start a fresh map, so
 * repeated instances are only recognised within one parcel operation.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Caption$$Parcelable
    implements Parcelable, ParcelWrapper<Caption>
{

    private Caption caption;
    public final static Parcelable.Creator<Caption$$Parcelable> CREATOR = new Creator<Caption$$Parcelable>() {


        public Caption$$Parcelable createFromParcel(Parcel parcel) {
            return new Caption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Caption$$Parcelable[] newArray(int size) {
            return new Caption$$Parcelable[size] ;
        }

    }
    ;

    public Caption$$Parcelable(Caption caption$$2) {
        caption = caption$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(caption, parcel, flags, new IdentityCollection());
    }

    /**
     * The id always goes first: an instance already in the map is written as that id alone, and a
     * new instance gets a fresh id followed by its caption string.
     */
    public static void write(Caption caption$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(caption$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(caption$$2));
            parcel.writeString(caption$$2 .caption);
        }
    }

    public Caption getParcel() {
        return caption;
    }

    /**
     * Mirrors write: reads the id, then either returns the object already registered under it or
     * builds a new Caption and reads its string.
     */
    public static Caption read(Parcel parcel, IdentityCollection identityMap$$3) {
        Caption caption$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A reserved id belongs to an object still being built further up this same read, so
            // returning it would hand back an incomplete instance; the read stops instead.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            caption$$1 = ((Caption) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            Caption caption$$2 = new Caption();
            identityMap$$3 .put(key, caption$$2);
            caption$$2 .caption = parcel .readString();
            caption$$1 = caption$$2;
            identityMap$$3 .put(identity$$1, caption$$1);
        }
        return caption$$1;
    }

}
