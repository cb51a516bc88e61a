/*
 * Carries a Country through a Parcel as an identity id followed by its code and desc strings. The
 * static write and read accept a shared IdentityCollection so enclosing wrappers can reuse one
 * map. A repeated instance is then written as its id alone and read back as the same object.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Country$$Parcelable
    implements Parcelable, ParcelWrapper<Country>
{

    private Country country;
    public final static Parcelable.Creator<Country$$Parcelable> CREATOR = new Creator<Country$$Parcelable>() {


        public Country$$Parcelable createFromParcel(Parcel parcel) {
            return new Country$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Country$$Parcelable[] newArray(int size) {
            return new Country$$Parcelable[size] ;
        }

    }
    ;

    public Country$$Parcelable(Country country$$2) {
        country = country$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(country, parcel, flags, new IdentityCollection());
    }

    /**
     * The id is always written first; only a Country not yet in the map also gets code and desc,
     * in that order.
     */
    public static void write(Country country$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(country$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(country$$2));
            parcel.writeString(country$$2 .code);
            parcel.writeString(country$$2 .desc);
        }
    }

    public Country getParcel() {
        return country;
    }

    /**
     * Reads code before desc to match write; reading them the other way round would swap the two
     * strings.
     */
    public static Country read(Parcel parcel, IdentityCollection identityMap$$3) {
        Country country$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A reserved id means the object is still mid-construction in this read, so a loop
            // back to it cannot be completed and an exception is thrown.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            country$$1 = ((Country) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            Country country$$2 = new Country();
            identityMap$$3 .put(key, country$$2);
            country$$2 .code = parcel .readString();
            country$$2 .desc = parcel .readString();
            country$$1 = country$$2;
            // Storing the object under the read id lets later references to that id return this
            // same instance.
            identityMap$$3 .put(identity$$1, country$$1);
        }
        return country$$1;
    }

}
