/*
 * Converts an OrderItemList to Parcel data and back. One Parceler IdentityCollection per call
 * gives each line an identity number. The first write of a line puts that number before its six
 * values, and a repeat of the same line puts only the number. On reading, a known number returns
 * the line already built, and an unknown number builds a new one from the values that follow.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderItemList. Write order must match read order exactly: id, product_id, name,
 * quantity, price, total.
 */
public class OrderItemList$$Parcelable
    implements Parcelable, ParcelWrapper<OrderItemList>
{

    private OrderItemList orderItemList;
    /**
     * The static CREATOR Android uses to rebuild the wrapper, starting every read with an empty
     * identity map.
     */
    public final static Parcelable.Creator<OrderItemList$$Parcelable> CREATOR = new Creator<OrderItemList$$Parcelable>() {


        public OrderItemList$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderItemList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderItemList$$Parcelable[] newArray(int size) {
            return new OrderItemList$$Parcelable[size] ;
        }

    }
    ;

    public OrderItemList$$Parcelable(OrderItemList orderItemList$$2) {
        orderItemList = orderItemList$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderItemList, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderItemList orderItemList$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this line has not been written in the current pass.
        int identity = identityMap .getKey(orderItemList$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // For example, a line with id 0 that is not yet saved, product 8, name "x", quantity
            // 3, price 150 and total "450" is written as its new number, then 0, 8, "x", 3, 150,
            // "450".
            parcel.writeInt(identityMap.put(orderItemList$$2));
            parcel.writeInt(orderItemList$$2 .id);
            parcel.writeInt(orderItemList$$2 .product_id);
            parcel.writeString(orderItemList$$2 .name);
            parcel.writeInt(orderItemList$$2 .quantity);
            // price is an int and total a String, so they use writeInt and writeString; read must
            // use readInt and readString in the same places.
            parcel.writeInt(orderItemList$$2 .price);
            parcel.writeString(orderItemList$$2 .total);
        }
    }

    public OrderItemList getParcel() {
        return orderItemList;
    }

    public static OrderItemList read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderItemList orderItemList$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                // A reserved slot means the line with this number is still being built, so it
                // cannot be handed back.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderItemList$$1 = ((OrderItemList) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            OrderItemList orderItemList$$2 = new OrderItemList();
            // The empty line takes the reserved slot before its fields are read.
            identityMap$$3 .put(key, orderItemList$$2);
            orderItemList$$2 .id = parcel .readInt();
            orderItemList$$2 .product_id = parcel .readInt();
            orderItemList$$2 .name = parcel .readString();
            orderItemList$$2 .quantity = parcel .readInt();
            orderItemList$$2 .price = parcel .readInt();
            orderItemList$$2 .total = parcel .readString();
            orderItemList$$1 = orderItemList$$2;
            // Storing it under the parcel's number lets later references to this line in the same
            // parcel get this instance.
            identityMap$$3 .put(identity$$1, orderItemList$$1);
        }
        return orderItemList$$1;
    }

}
