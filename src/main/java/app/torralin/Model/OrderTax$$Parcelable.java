/*
 * Carries an OrderTax across an Android Parcel: writeToParcel and CREATOR.createFromParcel pass
 * the item to the static write and read, each with a new IdentityCollection. That map ties objects
 * to integer ids within one pass, so an object seen again is written as its id alone and read back
 * as the same instance.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderTax$$Parcelable
    implements Parcelable, ParcelWrapper<OrderTax>
{

    private OrderTax orderTax$$29;
    public static final Parcelable.Creator<OrderTax$$Parcelable> CREATOR = new Parcelable.Creator<OrderTax$$Parcelable>() {


        public OrderTax$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new OrderTax$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public OrderTax$$Parcelable[] newArray(int size) {
            return new OrderTax$$Parcelable[size] ;
        }

    }
    ;

    public OrderTax$$Parcelable(OrderTax orderTax$$30) {
        orderTax$$29 = orderTax$$30;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        write(orderTax$$29, parcel$$7, flags, new IdentityCollection());
    }

    public static void write(OrderTax orderTax$$31, Parcel parcel$$8, int flags$$2, IdentityCollection identityMap$$10) {
        // -1 marks an object not yet written in this pass; any other value is reused as a bare
        // back-reference.
        int identity$$11 = identityMap$$10 .getKey(orderTax$$31);
        if (identity$$11 != (- 1)) {
            parcel$$8 .writeInt(identity$$11);
        } else {
            // The id returned by put heads the record, followed by five fields.
            parcel$$8 .writeInt(identityMap$$10 .put(orderTax$$31));
            // Order is tax_total, id, label, rate_code, shipping_tax_total, and read consumes them
            // identically.
            parcel$$8 .writeString(orderTax$$31.tax_total);
            parcel$$8 .writeInt(orderTax$$31.id);
            parcel$$8 .writeString(orderTax$$31.label);
            parcel$$8 .writeString(orderTax$$31.rate_code);
            parcel$$8 .writeString(orderTax$$31.shipping_tax_total);
        }
    }

    public int describeContents() {
        return  0;
    }

    public OrderTax getParcel() {
        return orderTax$$29;
    }

    public static OrderTax read(Parcel parcel$$9, IdentityCollection identityMap$$11) {
        int identity$$12 = parcel$$9 .readInt();
        // A mapped id points back to an object already rebuilt in this pass.
        if (identityMap$$11 .containsKey(identity$$12)) {
            if (identityMap$$11 .isReserved(identity$$12)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderTax) identityMap$$11 .get(identity$$12) );
        } else {
            // Reserving a slot and storing the empty object there puts it in the map before its
            // fields load.
            int reservation$$4 = identityMap$$11 .reserve();
            OrderTax tax$$34 = new OrderTax();
            identityMap$$11 .put(reservation$$4 , tax$$34);
            tax$$34.tax_total = parcel$$9 .readString();
            tax$$34.id = parcel$$9 .readInt();
            tax$$34.label = parcel$$9 .readString();
            tax$$34.rate_code = parcel$$9 .readString();
            tax$$34.shipping_tax_total = parcel$$9 .readString();
            // Mapping the parcel's id to the object lets later references to that id return it.
            identityMap$$11 .put(identity$$12, tax$$34);
            return tax$$34;
        }
    }

}
