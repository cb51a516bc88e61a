/*
 * Converts an OrderItem to Parcel data and back, keeping shared instances shared through
 * Parceler's IdentityCollection. The first write of an item puts its identity number and then id,
 * product_id and quantity in the parcel; later writes of the same item put only the number. read
 * returns the stored instance for a known number, and otherwise builds a new item and registers it
 * under that number.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderItem. Write order must match read order exactly: id, product_id, quantity.
 */
public class OrderItem$$Parcelable
    implements Parcelable, ParcelWrapper<OrderItem>
{

    private OrderItem orderItem;
    /**
     * Android reads this static field by name when it unparcels the wrapper; each read starts with
     * a fresh identity map.
     */
    public final static Parcelable.Creator<OrderItem$$Parcelable> CREATOR = new Creator<OrderItem$$Parcelable>() {


        public OrderItem$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderItem$$Parcelable[] newArray(int size) {
            return new OrderItem$$Parcelable[size] ;
        }

    }
    ;

    public OrderItem$$Parcelable(OrderItem orderItem$$2) {
        orderItem = orderItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderItem, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderItem orderItem$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the item is new to this pass; any other value is the number it was
        // given before.
        int identity = identityMap .getKey(orderItem$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // id is a String, so a new line with a null id goes through writeString and comes back
            // null. For example, id null, product 5, quantity 2 is written as the number, null, 5,
            // 2.
            parcel.writeInt(identityMap.put(orderItem$$2));
            parcel.writeString(orderItem$$2 .id);
            parcel.writeInt(orderItem$$2 .product_id);
            parcel.writeInt(orderItem$$2 .quantity);
        }
    }

    public OrderItem getParcel() {
        return orderItem;
    }

    public static OrderItem read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderItem orderItem$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // The number points at an item whose slot is reserved but not yet filled, so there is
            // no finished instance to return.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderItem$$1 = ((OrderItem) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            OrderItem orderItem$$2 = new OrderItem();
            // The new item fills the reserved slot before its three values are read.
            identityMap$$3 .put(key, orderItem$$2);
            orderItem$$2 .id = parcel .readString();
            orderItem$$2 .product_id = parcel .readInt();
            orderItem$$2 .quantity = parcel .readInt();
            orderItem$$1 = orderItem$$2;
            // This lets a repeat of the same number later in the parcel resolve to this item.
            identityMap$$3 .put(identity$$1, orderItem$$1);
        }
        return orderItem$$1;
    }

}
