/*
 * Converts an OrderFee to Parcel data and back. A shared Parceler IdentityCollection numbers each
 * instance: the first write of a fee carries its number, id, name and total, and any later write
 * of the same fee carries only the number. On reading, a known number returns the fee already
 * built, and an unknown one builds a new fee from the following values.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderFee. Write order must match read order exactly: id, name, total.
 */
public class OrderFee$$Parcelable
    implements Parcelable, ParcelWrapper<OrderFee>
{

    private OrderFee orderFee;
    /**
     * The static CREATOR Android uses to rebuild the wrapper; every call gets a fresh identity
     * map.
     */
    public final static Parcelable.Creator<OrderFee$$Parcelable> CREATOR = new Creator<OrderFee$$Parcelable>() {


        public OrderFee$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderFee$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderFee$$Parcelable[] newArray(int size) {
            return new OrderFee$$Parcelable[size] ;
        }

    }
    ;

    public OrderFee$$Parcelable(OrderFee orderFee$$2) {
        orderFee = orderFee$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderFee, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderFee orderFee$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for a fee not yet written in this pass.
        int identity = identityMap .getKey(orderFee$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // Parcel.writeString and readString carry null, so a fee with a null total stays null
            // after the round trip. For example, a fee with id 12, name "x" and total null is
            // written as its number, 12, "x", null.
            parcel.writeInt(identityMap.put(orderFee$$2));
            parcel.writeInt(orderFee$$2 .id);
            parcel.writeString(orderFee$$2 .name);
            parcel.writeString(orderFee$$2 .total);
        }
    }

    public OrderFee getParcel() {
        return orderFee;
    }

    public static OrderFee read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderFee orderFee$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A number whose slot is still reserved points at a fee that is only partly built, so
            // reading stops with this exception.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderFee$$1 = ((OrderFee) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            OrderFee orderFee$$2 = new OrderFee();
            // The new fee takes the reserved slot before id, name and total are read, in the same
            // order they were written.
            identityMap$$3 .put(key, orderFee$$2);
            orderFee$$2 .id = parcel .readInt();
            orderFee$$2 .name = parcel .readString();
            orderFee$$2 .total = parcel .readString();
            orderFee$$1 = orderFee$$2;
            // Later references in the parcel carry this number, so storing the fee under it lets
            // them get the same instance.
            identityMap$$3 .put(identity$$1, orderFee$$1);
        }
        return orderFee$$1;
    }

}
