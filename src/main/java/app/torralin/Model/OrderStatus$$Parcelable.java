/*
 * Wraps one OrderStatus for an Android Parcel, keyed through an IdentityCollection so an instance
 * shared between several objects in one parcel is written once and read back as one object.
 * writeToParcel and CREATOR each begin a fresh map and call the static write and read, which outer
 * wrappers can call with their own map. The stream for a new instance is an int key followed by
 * code and name.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderStatus. Write order must match read order exactly: code, name.
 */
public class OrderStatus$$Parcelable
    implements Parcelable, ParcelWrapper<OrderStatus>
{

    /**
     * Set once by the constructor; getParcel returns this same reference.
     */
    private OrderStatus orderStatus;
    /**
     * Android finds this field by name; createFromParcel rebuilds the status with a new identity
     * map per parcel.
     */
    public final static Parcelable.Creator<OrderStatus$$Parcelable> CREATOR = new Creator<OrderStatus$$Parcelable>() {


        public OrderStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderStatus$$Parcelable[] newArray(int size) {
            return new OrderStatus$$Parcelable[size] ;
        }

    }
    ;

    public OrderStatus$$Parcelable(OrderStatus orderStatus$$2) {
        orderStatus = orderStatus$$2;
    }

    /**
     * 0: the two strings carry no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderStatus, parcel, flags, new IdentityCollection());
    }

    /**
     * The flags argument is not used for these string fields.
     */
    public static void write(OrderStatus orderStatus$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written to this parcel sends only its key, so shared references come
        // back as one object.
        int identity = identityMap .getKey(orderStatus$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(orderStatus$$2));
            parcel.writeString(orderStatus$$2 .code);
            parcel.writeString(orderStatus$$2 .name);
        }
    }

    public OrderStatus getParcel() {
        return orderStatus;
    }

    public static OrderStatus read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderStatus orderStatus$$1;
        // A key already in the map means this status was read earlier in the same parcel and no
        // strings follow.
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderStatus$$1 = ((OrderStatus) identityMap$$3 .get(identity$$1));
        } else {
            // Reserve a key before reading fields; a reference back to it while still reserved
            // throws.
            int key = identityMap$$3 .reserve();
            // The fields are set directly after the no-argument constructor, so OrderStatus must
            // keep package-level fields and that constructor.
            OrderStatus orderStatus$$2 = new OrderStatus();
            identityMap$$3 .put(key, orderStatus$$2);
            // Null code or name round-trip as null through writeString and readString.
            orderStatus$$2 .code = parcel .readString();
            orderStatus$$2 .name = parcel .readString();
            orderStatus$$1 = orderStatus$$2;
            // Store under the parcel's key so later references return this instance.
            identityMap$$3 .put(identity$$1, orderStatus$$1);
        }
        return orderStatus$$1;
    }

}
