/*
 * Wraps one OrderRefound so Android can carry it in a Parcel. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and hand off to the static write and read, which take the collection
 * as a parameter so a caller can share one map across several objects. write puts an int key and
 * then the two strings. read takes the key and either returns the instance already built for it or
 * builds a new one from the strings that follow.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderRefound. Write order must match read order exactly: reason, total.
 */
public class OrderRefound$$Parcelable
    implements Parcelable, ParcelWrapper<OrderRefound>
{

    /**
     * The wrapped instance; getParcel hands back this same reference, not a copy.
     */
    private OrderRefound orderRefound;
    /**
     * Android looks up this static field by name to rebuild the wrapper. Each createFromParcel
     * reads with its own identity map, so keys from different parcels never mix.
     */
    public final static Parcelable.Creator<OrderRefound$$Parcelable> CREATOR = new Creator<OrderRefound$$Parcelable>() {


        public OrderRefound$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderRefound$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderRefound$$Parcelable[] newArray(int size) {
            return new OrderRefound$$Parcelable[size] ;
        }

    }
    ;

    public OrderRefound$$Parcelable(OrderRefound orderRefound$$2) {
        orderRefound = orderRefound$$2;
    }

    /**
     * 0 says the parcel holds no file descriptors, which fits since both fields are plain strings.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderRefound, parcel, flags, new IdentityCollection());
    }

    /**
     * flags is part of the Parcelable signature and is not used here; callers nesting this object
     * must pass the same identityMap they use for the rest of the parcel.
     */
    public static void write(OrderRefound orderRefound$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written to this parcel sends only its key, so shared references come
        // back as one object.
        int identity = identityMap .getKey(orderRefound$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(orderRefound$$2));
            parcel.writeString(orderRefound$$2 .reason);
            parcel.writeString(orderRefound$$2 .total);
        }
    }

    public OrderRefound getParcel() {
        return orderRefound;
    }

    public static OrderRefound read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderRefound orderRefound$$1;
        // The leading int is either a key already met in this same read, or a new key whose two
        // strings come right after it.
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderRefound$$1 = ((OrderRefound) identityMap$$3 .get(identity$$1));
        } else {
            // Reserve a key before reading fields; a reference back to it while still reserved
            // throws.
            int key = identityMap$$3 .reserve();
            // Building the object needs a no-argument constructor and writing its fields directly,
            // so OrderRefound's fields must stay non-private.
            OrderRefound orderRefound$$2 = new OrderRefound();
            identityMap$$3 .put(key, orderRefound$$2);
            // readString returns null where writeString was given null, so a missing reason or
            // total comes back as null.
            orderRefound$$2 .reason = parcel .readString();
            orderRefound$$2 .total = parcel .readString();
            orderRefound$$1 = orderRefound$$2;
            // Store under the parcel's key so later references return this instance.
            identityMap$$3 .put(identity$$1, orderRefound$$1);
        }
        return orderRefound$$1;
    }

}
