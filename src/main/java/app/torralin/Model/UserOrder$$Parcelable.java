/*
 * Copies a UserOrder field by field into an Android Parcel and rebuilds it from one. CREATOR and
 * writeToParcel both enter through the static read and write methods. Each call starts a new
 * IdentityCollection, which is then passed down to the nested wrappers for taxes, addresses,
 * shipping lines, items, refunds, coupons and fees. The parcel holds no field names, so write and
 * read must visit fields in exactly the same order with the same encodings. If one changes without
 * the other, every later value is read into the wrong field.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserOrder$$Parcelable
    implements Parcelable, ParcelWrapper<UserOrder>
{

    /**
     * The order this wrapper carries. It is set once by the constructor and returned as is by
     * getParcel.
     */
    private UserOrder userOrder$$0;
    /**
     * Android looks up this static field by name to rebuild the wrapper. Each createFromParcel
     * call begins with a new IdentityCollection, so repeated instances are matched only within
     * that one parcel.
     */
    public final static Parcelable.Creator<UserOrder$$Parcelable> CREATOR = new Creator<UserOrder$$Parcelable>() {


        @Override
        public UserOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new UserOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserOrder$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length with every slot null; no wrappers are
            // created here.
            return new UserOrder$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the given order without copying it. writeToParcel later reads its fields as they are
     * at that moment, not as they were when the wrapper was built.
     */
    public UserOrder$$Parcelable(UserOrder userOrder$$1) {
        userOrder$$0 = userOrder$$1;
    }

    @Override
    public void	writeToParcel(Parcel parcel$$1, int flags) {
        // A new IdentityCollection for each top-level write means repeated references are tracked
        // only within this one call tree.
        write(userOrder$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference key or the full record, and the key comes first in both
     * cases. If the order was already written through this collection, getKey gives its earlier
     * key and only that int is written. Otherwise -1 selects the else branch, which registers the
     * order and writes every field. For example, an order reached a second time through the same
     * collection costs just one int.
     */
    public static void write(UserOrder userOrder$$2, Parcel parcel$$2, int flags$$1, IdentityCollection identityCollection$$0) {
        int int$$0 = identityCollection$$0.getKey(userOrder$$2);
        if (int$$0 != -1) {
            parcel$$2 .writeInt(int$$0);
        } else {
            // The order is registered before any field is written. A nested writer that reaches
            // this order again through the same collection therefore gets its key instead of
            // recursing into it.
            parcel$$2 .writeInt(identityCollection$$0.put(userOrder$$2));
            parcel$$2 .writeString(userOrder$$2 .discount_total);
            parcel$$2 .writeString(userOrder$$2 .order_key);
            // The boolean is written as an int, 1 for true and 0 for false. read turns only 1 back
            // into true.
            parcel$$2 .writeInt((userOrder$$2 .prices_include_tax) ? 1 : 0);
            // Each list is written as its size followed by its elements, with -1 in place of the
            // size when the list is null, so read can tell null from empty. A two-entry tax list
            // writes 2 and then two OrderTax records; an empty list writes 0; a null list writes
            // just -1.
            if (userOrder$$2 .tax_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .tax_list.size());
                Iterator<OrderTax> iterator$$0 = userOrder$$2 .tax_list.iterator();
                while (iterator$$0 .hasNext()) {
                    OrderTax orderTax$$0 = iterator$$0 .next();
                    OrderTax$$Parcelable.write(orderTax$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .payment_image);
            parcel$$2 .writeString(userOrder$$2 .customer_note);
            // The address goes to its own wrapper with the same flags and identity collection, so
            // the whole order graph shares one key space.
            UserAddress$$Parcelable.write(userOrder$$2 .billing, parcel$$2, flags$$1, identityCollection$$0);
            if (userOrder$$2 .shipping_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .shipping_list.size());
                Iterator<OrderShiping> iterator$$1 = userOrder$$2 .shipping_list.iterator();
                while (iterator$$1 .hasNext()) {
                    OrderShiping orderShiping$$0 = iterator$$1 .next();
                    OrderShiping$$Parcelable.write(orderShiping$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .number);
            parcel$$2 .writeString(userOrder$$2 .total);
            UserAddress$$Parcelable.write(userOrder$$2 .shipping, parcel$$2, flags$$1, identityCollection$$0);
            // Dates go through Java serialization, which also carries a null value. read casts the
            // result back to Date.
            parcel$$2 .writeSerializable(userOrder$$2 .date_paid);
            if (userOrder$$2 .item_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .item_list.size());
                Iterator<OrderItemList> iterator$$2 = userOrder$$2 .item_list.iterator();
                while (iterator$$2 .hasNext()) {
                    OrderItemList orderItemList$$0 = iterator$$2 .next();
                    OrderItemList$$Parcelable.write(orderItemList$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .payment_method_title);
            if (userOrder$$2 .refunds_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .refunds_list.size());
                Iterator<OrderRefound> iterator$$3 = userOrder$$2 .refunds_list.iterator();
                while (iterator$$3 .hasNext()) {
                    OrderRefound orderRefound$$0 = iterator$$3 .next();
                    OrderRefound$$Parcelable.write(orderRefound$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .currency);
            parcel$$2 .writeInt(userOrder$$2 .id);
            parcel$$2 .writeString(userOrder$$2 .payment_method);
            if (userOrder$$2 .coupon_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .coupon_list.size());
                Iterator<OrderCoupon> iterator$$4 = userOrder$$2 .coupon_list.iterator();
                while (iterator$$4 .hasNext()) {
                    OrderCoupon orderCoupon$$0 = iterator$$4 .next();
                    OrderCoupon$$Parcelable.write(orderCoupon$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .shipping_tax);
            parcel$$2 .writeString(userOrder$$2 .shipping_total);
            if (userOrder$$2 .fee_list == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(userOrder$$2 .fee_list.size());
                Iterator<OrderFee> iterator$$5 = userOrder$$2 .fee_list.iterator();
                while (iterator$$5 .hasNext()) {
                    OrderFee orderFee$$0 = iterator$$5 .next();
                    OrderFee$$Parcelable.write(orderFee$$0, parcel$$2, flags$$1, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(userOrder$$2 .cart_tax);
            parcel$$2 .writeSerializable(userOrder$$2 .date_created);
            parcel$$2 .writeString(userOrder$$2 .discount_tax);
            parcel$$2 .writeString(userOrder$$2 .total_tax);
            parcel$$2 .writeString(userOrder$$2 .tracking_code);
            parcel$$2 .writeSerializable(userOrder$$2 .date_modified);
            parcel$$2 .writeInt(userOrder$$2 .parent_id);
            parcel$$2 .writeInt(userOrder$$2 .customer_id);
            // status is the last field written, so read must end on it as well.
            parcel$$2 .writeString(userOrder$$2 .status);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public UserOrder getParcel() {
        // Returns the instance given to the constructor, or the one rebuilt by createFromParcel.
        return userOrder$$0;
    }

    /**
     * Mirrors write. It reads the leading int, then either resolves it to an order already built
     * from this parcel or builds a new one, reading fields in the order write emitted them. The
     * caller must pass the collection used for the rest of the parcel, because keys mean something
     * only within it.
     */
    public static UserOrder read(Parcel parcel$$4, IdentityCollection identityCollection$$2) {
        int int$$2 = parcel$$4 .readInt();
        UserOrder userOrder$$3;
        // A known key means this order was met earlier in the same parcel. If that key is still
        // marked reserved, read throws ParcelerRuntimeException, which reports an instance loop.
        // Otherwise the stored instance is returned without reading anything more.
        if (identityCollection$$2 .containsKey(int$$2)) {
            if (identityCollection$$2 .isReserved(int$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            userOrder$$3 = ((UserOrder) identityCollection$$2 .get(int$$2));
        } else {
            // A slot is reserved and filled with the empty order before any field is read, so the
            // instance is already in the collection while the nested wrappers read.
            int int$$3 = identityCollection$$2 .reserve();
            UserOrder userOrder$$4 = new UserOrder();
            identityCollection$$2 .put(int$$3, userOrder$$4);
            userOrder$$4 .discount_total = parcel$$4 .readString();
            userOrder$$4 .order_key = parcel$$4 .readString();
            userOrder$$4 .prices_include_tax = (parcel$$4 .readInt() == 1);
            // A negative count means the list was null when written. Otherwise an ArrayList is
            // presized to the count and filled one element at a time; a count of 3, for example,
            // reads three OrderTax records.
            int int$$4 = parcel$$4 .readInt();
            ArrayList<OrderTax> arrayList$$5;
            if (int$$4 < 0) {
                arrayList$$5 = null;
            } else {
                arrayList$$5 = new ArrayList<OrderTax>(int$$4);
                for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                    OrderTax orderTax$$7 = OrderTax$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$5 .add(orderTax$$7);
                }
            }
            userOrder$$4 .tax_list = arrayList$$5;
            userOrder$$4 .payment_image = parcel$$4 .readString();
            userOrder$$4 .customer_note = parcel$$4 .readString();
            // Billing is read right after customer_note and shipping right after total, matching
            // the positions write gave them.
            UserAddress userAddress$$5 = UserAddress$$Parcelable.read(parcel$$4, identityCollection$$2);
            userOrder$$4 .billing = userAddress$$5;
            int int$$6 = parcel$$4 .readInt();
            ArrayList<OrderShiping> arrayList$$6;
            if (int$$6 < 0) {
                arrayList$$6 = null;
            } else {
                arrayList$$6 = new ArrayList<OrderShiping>(int$$6);
                for (int int$$7 = 0; int$$7 < int$$6; int$$7++) {
                    OrderShiping orderShiping$$7 = OrderShiping$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$6 .add(orderShiping$$7);
                }
            }
            userOrder$$4 .shipping_list = arrayList$$6;
            userOrder$$4 .number = parcel$$4 .readString();
            userOrder$$4 .total = parcel$$4 .readString();
            UserAddress userAddress$$4 = UserAddress$$Parcelable.read(parcel$$4, identityCollection$$2);
            userOrder$$4 .shipping = userAddress$$4;
            // readSerializable returns Object, so the cast restores the Date type; a null written
            // earlier comes back as null.
            userOrder$$4 .date_paid = ((Date) parcel$$4 .readSerializable());
            int int$$8 = parcel$$4 .readInt();
            ArrayList<OrderItemList> arrayList$$7;
            if (int$$8 < 0) {
                arrayList$$7 = null;
            } else {
                arrayList$$7 = new ArrayList<OrderItemList>(int$$8);
                for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
                    OrderItemList orderItemList$$7 = OrderItemList$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$7 .add(orderItemList$$7);
                }
            }
            userOrder$$4 .item_list = arrayList$$7;
            userOrder$$4 .payment_method_title = parcel$$4 .readString();
            int int$$10 = parcel$$4 .readInt();
            ArrayList<OrderRefound> arrayList$$8;
            if (int$$10 < 0) {
                arrayList$$8 = null;
            } else {
                arrayList$$8 = new ArrayList<OrderRefound>(int$$10);
                for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
                    OrderRefound orderRefound$$7 = OrderRefound$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$8 .add(orderRefound$$7);
                }
            }
            userOrder$$4 .refunds_list = arrayList$$8;
            userOrder$$4 .currency = parcel$$4 .readString();
            userOrder$$4 .id = parcel$$4 .readInt();
            userOrder$$4 .payment_method = parcel$$4 .readString();
            int int$$12 = parcel$$4 .readInt();
            ArrayList<OrderCoupon> arrayList$$9;
            if (int$$12 < 0) {
                arrayList$$9 = null;
            } else {
                arrayList$$9 = new ArrayList<OrderCoupon>(int$$12);
                for (int int$$13 = 0; int$$13 < int$$12; int$$13++) {
                    OrderCoupon orderCoupon$$7 = OrderCoupon$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$9 .add(orderCoupon$$7);
                }
            }
            userOrder$$4 .coupon_list = arrayList$$9;
            userOrder$$4 .shipping_tax = parcel$$4 .readString();
            userOrder$$4 .shipping_total = parcel$$4 .readString();
            int int$$14 = parcel$$4 .readInt();
            ArrayList<OrderFee> arrayList$$10;
            if (int$$14 < 0) {
                arrayList$$10 = null;
            } else {
                arrayList$$10 = new ArrayList<OrderFee>(int$$14);
                for (int int$$15 = 0; int$$15 < int$$14; int$$15++) {
                    OrderFee orderFee$$7 = OrderFee$$Parcelable.read(parcel$$4, identityCollection$$2);
                    arrayList$$10 .add(orderFee$$7);
                }
            }
            userOrder$$4 .fee_list = arrayList$$10;
            userOrder$$4 .cart_tax = parcel$$4 .readString();
            userOrder$$4 .date_created = ((Date) parcel$$4 .readSerializable());
            userOrder$$4 .discount_tax = parcel$$4 .readString();
            userOrder$$4 .total_tax = parcel$$4 .readString();
            userOrder$$4 .tracking_code = parcel$$4 .readString();
            userOrder$$4 .date_modified = ((Date) parcel$$4 .readSerializable());
            userOrder$$4 .parent_id = parcel$$4 .readInt();
            userOrder$$4 .customer_id = parcel$$4 .readInt();
            userOrder$$4 .status = parcel$$4 .readString();
            userOrder$$3 = userOrder$$4;
            // The finished order is also stored under the key read from the parcel, so later
            // back-references in the same parcel resolve to this instance.
            identityCollection$$2 .put(int$$2, userOrder$$4);
        }
        return userOrder$$3;
    }

}
