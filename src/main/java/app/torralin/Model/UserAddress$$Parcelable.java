/*
 * Wraps one UserAddress for an Android Parcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write and read. A repeat instance in one parcel is sent
 * as its key alone. A new one is an int key followed by the thirteen strings in a fixed order.
 * Because read always creates a plain UserAddress, a UserProfile sent through this wrapper comes
 * back without its profile fields; UserProfile$$Parcelable exists for that.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a UserAddress. Write order must match read order exactly: first_name, last_name, company,
 * address_1, address_2, city, state, state_name, postcode, country, country_name, email, phone.
 */
public class UserAddress$$Parcelable
    implements Parcelable, ParcelWrapper<UserAddress>
{

    /**
     * The wrapped address; getParcel returns this same reference.
     */
    private UserAddress userAddress;
    /**
     * Android finds this field by name; each createFromParcel uses a new identity map, so keys are
     * only meaningful within one parcel.
     */
    public final static Parcelable.Creator<UserAddress$$Parcelable> CREATOR = new Creator<UserAddress$$Parcelable>() {


        public UserAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new UserAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public UserAddress$$Parcelable[] newArray(int size) {
            return new UserAddress$$Parcelable[size] ;
        }

    }
    ;

    public UserAddress$$Parcelable(UserAddress userAddress$$2) {
        userAddress = userAddress$$2;
    }

    /**
     * 0: all thirteen values are strings, with no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userAddress, parcel, flags, new IdentityCollection());
    }

    /**
     * flags is unused. To add a field, add one writeString here and a readString at the same
     * position in read; any mismatch shifts every later value, for example a city read into
     * address_2.
     */
    public static void write(UserAddress userAddress$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written to this parcel sends only its key, so shared references come
        // back as one object.
        int identity = identityMap .getKey(userAddress$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key to this instance, and the reader keys on it to find the
            // object again.
            parcel.writeInt(identityMap.put(userAddress$$2));
            parcel.writeString(userAddress$$2 .first_name);
            parcel.writeString(userAddress$$2 .last_name);
            parcel.writeString(userAddress$$2 .company);
            parcel.writeString(userAddress$$2 .address_1);
            parcel.writeString(userAddress$$2 .address_2);
            parcel.writeString(userAddress$$2 .city);
            // state is followed by state_name, and country by country_name, so each code and its
            // server-supplied name stay side by side in the stream.
            parcel.writeString(userAddress$$2 .state);
            parcel.writeString(userAddress$$2 .state_name);
            parcel.writeString(userAddress$$2 .postcode);
            parcel.writeString(userAddress$$2 .country);
            parcel.writeString(userAddress$$2 .country_name);
            parcel.writeString(userAddress$$2 .email);
            parcel.writeString(userAddress$$2 .phone);
        }
    }

    public UserAddress getParcel() {
        return userAddress;
    }

    public static UserAddress read(Parcel parcel, IdentityCollection identityMap$$3) {
        UserAddress userAddress$$1;
        // A key already seen means the address was read earlier in this parcel and no strings
        // follow.
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userAddress$$1 = ((UserAddress) identityMap$$3 .get(identity$$1));
        } else {
            // Reserve a key before reading fields; a reference back to it while still reserved
            // throws.
            int key = identityMap$$3 .reserve();
            // Fields are written directly after the no-argument constructor, so UserAddress's
            // fields must stay non-private.
            UserAddress userAddress$$2 = new UserAddress();
            identityMap$$3 .put(key, userAddress$$2);
            // readString returns null for any value written as null, so empty form fields stay
            // null after the round trip.
            userAddress$$2 .first_name = parcel .readString();
            userAddress$$2 .last_name = parcel .readString();
            userAddress$$2 .company = parcel .readString();
            userAddress$$2 .address_1 = parcel .readString();
            userAddress$$2 .address_2 = parcel .readString();
            userAddress$$2 .city = parcel .readString();
            userAddress$$2 .state = parcel .readString();
            userAddress$$2 .state_name = parcel .readString();
            userAddress$$2 .postcode = parcel .readString();
            userAddress$$2 .country = parcel .readString();
            userAddress$$2 .country_name = parcel .readString();
            userAddress$$2 .email = parcel .readString();
            userAddress$$2 .phone = parcel .readString();
            userAddress$$1 = userAddress$$2;
            // Store under the parcel's key so later references return this instance.
            identityMap$$3 .put(identity$$1, userAddress$$1);
        }
        return userAddress$$1;
    }

}
