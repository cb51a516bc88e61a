/*
 * Lets a ManageUserItem travel inside an Android Parcel: writeToParcel hands the held item to the
 * static write, and CREATOR.createFromParcel calls the static read and wraps its result. Both
 * static methods keep an IdentityCollection that pairs objects with integer ids, so an item met
 * twice in one pass is written as its id alone and read back as the same instance.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ManageUserItem$$Parcelable
    implements Parcelable, ParcelWrapper<ManageUserItem>
{

    private ManageUserItem manageUserItem$$29;
    public static final Parcelable.Creator<ManageUserItem$$Parcelable> CREATOR = new Parcelable.Creator<ManageUserItem$$Parcelable>() {


        public ManageUserItem$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each top-level read starts with a new identity map, so ids from one parcel never
            // resolve against another.
            return new ManageUserItem$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public ManageUserItem$$Parcelable[] newArray(int size) {
            return new ManageUserItem$$Parcelable[size] ;
        }

    }
    ;

    public ManageUserItem$$Parcelable(ManageUserItem manageUserItem$$30) {
        manageUserItem$$29 = manageUserItem$$30;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        write(manageUserItem$$29, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(ManageUserItem manageUserItem$$31, Parcel parcel$$8, int flags$$2, IdentityCollection identityMap$$10) {
        // -1 means the item is not yet in this pass's map; any other value is the id it got
        // earlier, and only that id is written.
        int identity$$11 = identityMap$$10 .getKey(manageUserItem$$31);
        if (identity$$11 != (- 1)) {
            parcel$$8 .writeInt(identity$$11);
        } else {
            // put registers the item and returns a fresh id, which leads the record ahead of its
            // eight field values.
            parcel$$8 .writeInt(identityMap$$10 .put(manageUserItem$$31));
            // This order is the wire format: read takes values in the same sequence, so adding or
            // moving a field needs the same change there or values land in the wrong fields.
            parcel$$8 .writeString(manageUserItem$$31.profile_photo);
            parcel$$8 .writeString(manageUserItem$$31.name);
            parcel$$8 .writeString(manageUserItem$$31.nickname);
            parcel$$8 .writeString(manageUserItem$$31.last_name);
            parcel$$8 .writeInt(manageUserItem$$31.id);
            parcel$$8 .writeString(manageUserItem$$31.avatar);
            parcel$$8 .writeString(manageUserItem$$31.first_name);
            parcel$$8 .writeString(manageUserItem$$31.email);
        }
    }

    public int describeContents() {
        return  0;
    }

    public ManageUserItem getParcel() {
        return manageUserItem$$29;
    }

    public static ManageUserItem read(Parcel parcel$$9, IdentityCollection identityMap$$11) {
        int identity$$12 = parcel$$9 .readInt();
        // A known id is a back-reference to an item already built in this pass.
        if (identityMap$$11 .containsKey(identity$$12)) {
            if (identityMap$$11 .isReserved(identity$$12)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ManageUserItem) identityMap$$11 .get(identity$$12) );
        } else {
            // The empty item enters the map under a reserved slot before any field is read.
            int reservation$$4 = identityMap$$11 .reserve();
            ManageUserItem manageUserItem$$34 = new ManageUserItem();
            identityMap$$11 .put(reservation$$4 , manageUserItem$$34);
            manageUserItem$$34.profile_photo = parcel$$9 .readString();
            manageUserItem$$34.name = parcel$$9 .readString();
            manageUserItem$$34.nickname = parcel$$9 .readString();
            manageUserItem$$34.last_name = parcel$$9 .readString();
            manageUserItem$$34.id = parcel$$9 .readInt();
            manageUserItem$$34.avatar = parcel$$9 .readString();
            manageUserItem$$34.first_name = parcel$$9 .readString();
            manageUserItem$$34.email = parcel$$9 .readString();
            // Binding the item to the id from the parcel lets later back-references with that id
            // return this same object.
            identityMap$$11 .put(identity$$12, manageUserItem$$34);
            return manageUserItem$$34;
        }
    }

}
