/*
 * Wraps one UserProfile for an Android Parcel. It writes the inherited address fields itself,
 * around the profile's own fields, instead of calling UserAddress$$Parcelable, so one key covers
 * the whole object. writeToParcel and CREATOR start a fresh IdentityCollection each and call the
 * static write and read. A repeat instance is sent as its key alone. A new one is an int key, the
 * int id, and then twenty strings.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a UserProfile. Write order must match read order exactly: id, username, password,
 * user_type, name, nickname, first_name, last_name, company, address_1, address_2, city, state,
 * state_name, postcode, country, country_name, email, phone, description, profile_photo.
 */
public class UserProfile$$Parcelable
    implements Parcelable, ParcelWrapper<UserProfile>
{

    /**
     * The wrapped profile; getParcel returns this same reference.
     */
    private UserProfile userProfile;
    /**
     * Android finds this field by name; each createFromParcel reads with its own identity map.
     */
    public final static Parcelable.Creator<UserProfile$$Parcelable> CREATOR = new Creator<UserProfile$$Parcelable>() {


        public UserProfile$$Parcelable createFromParcel(Parcel parcel) {
            return new UserProfile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public UserProfile$$Parcelable[] newArray(int size) {
            return new UserProfile$$Parcelable[size] ;
        }

    }
    ;

    public UserProfile$$Parcelable(UserProfile userProfile$$2) {
        userProfile = userProfile$$2;
    }

    /**
     * 0: the contents are one int and strings, with no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userProfile, parcel, flags, new IdentityCollection());
    }

    /**
     * flags is unused. Any field added to UserProfile or UserAddress needs a write here and a read
     * at the same position in read, or every later value shifts.
     */
    public static void write(UserProfile userProfile$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written to this parcel sends only its key, so shared references come
        // back as one object.
        int identity = identityMap .getKey(userProfile$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // This int is the identity key, and the id written on the next line is a second int.
            // The reader must take two readInt calls before its first readString.
            parcel.writeInt(identityMap.put(userProfile$$2));
            parcel.writeInt(userProfile$$2 .id);
            parcel.writeString(userProfile$$2 .username);
            parcel.writeString(userProfile$$2 .password);
            parcel.writeString(userProfile$$2 .user_type);
            parcel.writeString(userProfile$$2 .name);
            parcel.writeString(userProfile$$2 .nickname);
            // The inherited address fields start here, between nickname and description, and must
            // be read back in this same place.
            parcel.writeString(userProfile$$2 .first_name);
            parcel.writeString(userProfile$$2 .last_name);
            parcel.writeString(userProfile$$2 .company);
            parcel.writeString(userProfile$$2 .address_1);
            parcel.writeString(userProfile$$2 .address_2);
            parcel.writeString(userProfile$$2 .city);
            parcel.writeString(userProfile$$2 .state);
            parcel.writeString(userProfile$$2 .state_name);
            parcel.writeString(userProfile$$2 .postcode);
            parcel.writeString(userProfile$$2 .country);
            parcel.writeString(userProfile$$2 .country_name);
            parcel.writeString(userProfile$$2 .email);
            parcel.writeString(userProfile$$2 .phone);
            parcel.writeString(userProfile$$2 .description);
            parcel.writeString(userProfile$$2 .profile_photo);
        }
    }

    public UserProfile getParcel() {
        return userProfile;
    }

    public static UserProfile read(Parcel parcel, IdentityCollection identityMap$$3) {
        UserProfile userProfile$$1;
        // A known key means the profile was read earlier in this parcel and nothing else follows
        // for it.
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userProfile$$1 = ((UserProfile) identityMap$$3 .get(identity$$1));
        } else {
            // Reserve a key before reading fields; a reference back to it while still reserved
            // throws.
            int key = identityMap$$3 .reserve();
            // read always creates a UserProfile, so the object comes back as the subclass and can
            // be passed anywhere a UserAddress is expected.
            UserProfile userProfile$$2 = new UserProfile();
            identityMap$$3 .put(key, userProfile$$2);
            // id is a primitive int, so it is read with readInt, and an id that was never set
            // comes back as 0.
            userProfile$$2 .id = parcel .readInt();
            userProfile$$2 .username = parcel .readString();
            userProfile$$2 .password = parcel .readString();
            userProfile$$2 .user_type = parcel .readString();
            userProfile$$2 .name = parcel .readString();
            userProfile$$2 .nickname = parcel .readString();
            userProfile$$2 .first_name = parcel .readString();
            userProfile$$2 .last_name = parcel .readString();
            userProfile$$2 .company = parcel .readString();
            userProfile$$2 .address_1 = parcel .readString();
            userProfile$$2 .address_2 = parcel .readString();
            userProfile$$2 .city = parcel .readString();
            userProfile$$2 .state = parcel .readString();
            userProfile$$2 .state_name = parcel .readString();
            userProfile$$2 .postcode = parcel .readString();
            userProfile$$2 .country = parcel .readString();
            userProfile$$2 .country_name = parcel .readString();
            userProfile$$2 .email = parcel .readString();
            userProfile$$2 .phone = parcel .readString();
            userProfile$$2 .description = parcel .readString();
            // Null strings, such as a missing profile_photo, come back as null.
            userProfile$$2 .profile_photo = parcel .readString();
            userProfile$$1 = userProfile$$2;
            // Store under the parcel's key so later references return this instance.
            identityMap$$3 .put(identity$$1, userProfile$$1);
        }
        return userProfile$$1;
    }

}
