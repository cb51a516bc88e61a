/*
 * Converts a Category to Parcel data and back, so it can be passed in an Intent or Bundle. write
 * and read share Parceler's IdentityCollection. The first time an instance is met, its identity
 * number is written followed by its fields; each later time only the number is written, and read
 * uses that number to return the same instance. Every wrapper call starts with an empty
 * collection, so this sharing holds only within one parcel.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a Category. Write order must match read order exactly: id, name, description, image.
 */
public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category>
{

    private Category category;
    /**
     * Android looks up this static field by name to rebuild the wrapper from a parcel.
     */
    public final static Parcelable.Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {


        public Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size] ;
        }

    }
    ;

    public Category$$Parcelable(Category category$$2) {
        category = category$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(category, parcel, flags, new IdentityCollection());
    }

    public static void write(Category category$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. Any other value means its fields are
        // already in the parcel, so only the number goes in.
        int identity = identityMap .getKey(category$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity number and returns it, and the number is written ahead
            // of the fields. For example, the same Category written twice in one pass gives its
            // number with id, name, description and image, then only the number.
            parcel.writeInt(identityMap.put(category$$2));
            parcel.writeInt(category$$2 .id);
            parcel.writeString(category$$2 .name);
            parcel.writeString(category$$2 .description);
            parcel.writeString(category$$2 .image);
        }
    }

    public Category getParcel() {
        return category;
    }

    public static Category read(Parcel parcel, IdentityCollection identityMap$$3) {
        Category category$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A key that is still reserved belongs to an instance that is not finished yet, so
            // reading cannot hand it out.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            category$$1 = ((Category) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            Category category$$2 = new Category();
            // The empty Category goes into the collection under the reserved key before any field
            // is read.
            identityMap$$3 .put(key, category$$2);
            category$$2 .id = parcel .readInt();
            category$$2 .name = parcel .readString();
            category$$2 .description = parcel .readString();
            category$$2 .image = parcel .readString();
            category$$1 = category$$2;
            // It is also stored under the number read from the parcel, which is the number later
            // references to this Category carry.
            identityMap$$3 .put(identity$$1, category$$1);
        }
        return category$$1;
    }

}
