/*
 * Converts an OrderCoupon to Parcel data and back for passing between screens. Both directions
 * share one Parceler IdentityCollection. A coupon met for the first time is written as a new
 * identity number plus its two strings, and a repeat is written as its number alone. read then
 * returns the instance it already built for that number, so references shared inside one parcel
 * stay shared.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderCoupon. Write order must match read order exactly: code, discount.
 */
public class OrderCoupon$$Parcelable
    implements Parcelable, ParcelWrapper<OrderCoupon>
{

    private OrderCoupon orderCoupon;
    /**
     * Android finds this static field by name, and each createFromParcel starts with an empty
     * identity map.
     */
    public final static Parcelable.Creator<OrderCoupon$$Parcelable> CREATOR = new Creator<OrderCoupon$$Parcelable>() {


        public OrderCoupon$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderCoupon$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OrderCoupon$$Parcelable[] newArray(int size) {
            return new OrderCoupon$$Parcelable[size] ;
        }

    }
    ;

    public OrderCoupon$$Parcelable(OrderCoupon orderCoupon$$2) {
        orderCoupon = orderCoupon$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(orderCoupon, parcel, flags, new IdentityCollection());
    }

    public static void write(OrderCoupon orderCoupon$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this coupon has not been written in this pass yet; any other value is its
        // number from an earlier write.
        int identity = identityMap .getKey(orderCoupon$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            // For a first write, the new number, code and discount go in that order. Writing the
            // same coupon again adds only the number, which read resolves to the instance it has
            // already built.
            parcel.writeInt(identityMap.put(orderCoupon$$2));
            parcel.writeString(orderCoupon$$2 .code);
            parcel.writeString(orderCoupon$$2 .discount);
        }
    }

    public OrderCoupon getParcel() {
        return orderCoupon;
    }

    public static OrderCoupon read(Parcel parcel, IdentityCollection identityMap$$3) {
        OrderCoupon orderCoupon$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A reserved number marks an instance still being built, which cannot be returned
            // while it is incomplete.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderCoupon$$1 = ((OrderCoupon) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            OrderCoupon orderCoupon$$2 = new OrderCoupon();
            // The empty coupon is stored under a newly reserved key before its strings are read.
            identityMap$$3 .put(key, orderCoupon$$2);
            orderCoupon$$2 .code = parcel .readString();
            orderCoupon$$2 .discount = parcel .readString();
            orderCoupon$$1 = orderCoupon$$2;
            // Registering it under the number from the parcel lets later references in the same
            // parcel resolve to this instance.
            identityMap$$3 .put(identity$$1, orderCoupon$$1);
        }
        return orderCoupon$$1;
    }

}
