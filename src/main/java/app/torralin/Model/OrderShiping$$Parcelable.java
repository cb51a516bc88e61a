/*
 * Moves an OrderShiping through an Android Parcel: CREATOR and writeToParcel each open a new
 * IdentityCollection and delegate to the static read and write. The shared map gives each object
 * an integer id in a pass, so repeats are written as that id only and read back as the first
 * instance.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderShiping$$Parcelable
    implements Parcelable, ParcelWrapper<OrderShiping>
{

    private OrderShiping orderShiping$$29;
    public static final Parcelable.Creator<OrderShiping$$Parcelable> CREATOR = new Parcelable.Creator<OrderShiping$$Parcelable>() {


        public OrderShiping$$Parcelable createFromParcel(Parcel parcel$$6) {
            // A fresh identity map per top-level read keeps ids from separate parcels apart.
            return new OrderShiping$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public OrderShiping$$Parcelable[] newArray(int size) {
            return new OrderShiping$$Parcelable[size] ;
        }

    }
    ;

    public OrderShiping$$Parcelable(OrderShiping orderShiping$$30) {
        orderShiping$$29 = orderShiping$$30;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        write(orderShiping$$29, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(OrderShiping orderShiping$$31, Parcel parcel$$8, int flags$$2, IdentityCollection identityMap$$10) {
        // -1 means this object is new to the map; otherwise only its earlier id is written.
        int identity$$11 = identityMap$$10 .getKey(orderShiping$$31);
        if (identity$$11 != (- 1)) {
            parcel$$8 .writeInt(identity$$11);
        } else {
            // The new id from put comes first, then the five fields.
            parcel$$8 .writeInt(identityMap$$10 .put(orderShiping$$31));
            // Wire order is total, id, title, total_tax, method_title; read must follow the same
            // sequence.
            parcel$$8 .writeString(orderShiping$$31.total);
            parcel$$8 .writeInt(orderShiping$$31.id);
            parcel$$8 .writeString(orderShiping$$31.title);
            parcel$$8 .writeString(orderShiping$$31.total_tax);
            parcel$$8 .writeString(orderShiping$$31.method_title);
        }
    }

    public int describeContents() {
        return  0;
    }

    public OrderShiping getParcel() {
        return orderShiping$$29;
    }

    public static OrderShiping read(Parcel parcel$$9, IdentityCollection identityMap$$11) {
        int identity$$12 = parcel$$9 .readInt();
        // An id already mapped refers back to an object built earlier in this pass.
        if (identityMap$$11 .containsKey(identity$$12)) {
            if (identityMap$$11 .isReserved(identity$$12)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderShiping) identityMap$$11 .get(identity$$12) );
        } else {
            // The blank object is placed in the map under a reserved slot before its fields are
            // read.
            int reservation$$4 = identityMap$$11 .reserve();
            OrderShiping shiping$$34 = new OrderShiping();
            identityMap$$11 .put(reservation$$4 , shiping$$34);
            shiping$$34.total = parcel$$9 .readString();
            shiping$$34.id = parcel$$9 .readInt();
            shiping$$34.title = parcel$$9 .readString();
            shiping$$34.total_tax = parcel$$9 .readString();
            shiping$$34.method_title = parcel$$9 .readString();
            // Stores the object under the parcel's id so later references to that id resolve to
            // it.
            identityMap$$11 .put(identity$$12, shiping$$34);
            return shiping$$34;
        }
    }

}
