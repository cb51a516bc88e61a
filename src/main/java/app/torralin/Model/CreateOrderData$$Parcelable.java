/*
 * Carries a CreateOrderData through a Parcel. The fields go in this fixed order: identity id,
 * shipping cost list, shipping address, user_id, order item list, force_create flag and billing
 * address. Nested objects go through their own wrappers with the same IdentityCollection. Because
 * of that, one object reachable from several fields is written in full once and restored as a
 * single shared instance. read must follow exactly the write order, since Parcel values are
 * positional.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreateOrderData$$Parcelable
    implements Parcelable, ParcelWrapper<CreateOrderData>
{

    private CreateOrderData createOrderData;
    public final static Parcelable.Creator<CreateOrderData$$Parcelable> CREATOR = new Creator<CreateOrderData$$Parcelable>() {


        public CreateOrderData$$Parcelable createFromParcel(Parcel parcel) {
            return new CreateOrderData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreateOrderData$$Parcelable[] newArray(int size) {
            return new CreateOrderData$$Parcelable[size] ;
        }

    }
    ;

    public CreateOrderData$$Parcelable(CreateOrderData createOrderData$$2) {
        createOrderData = createOrderData$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(createOrderData, parcel, flags, new IdentityCollection());
    }

    /**
     * A CreateOrderData already present in the map is written as its id alone. Otherwise a new id
     * is assigned and the fields follow.
     */
    public static void write(CreateOrderData createOrderData$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(createOrderData$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(createOrderData$$2));
            // Each list is written as its size followed by its entries, or as -1 when null. For
            // example, a shipping list of 3 costs writes 3 and then three SheepingCost entries.
            if (createOrderData$$2 .shipping_list == null) {
                parcel.writeInt(- 1);
            } else {
                parcel.writeInt(createOrderData$$2 .shipping_list.size());
                Iterator<SheepingCost> sheepingCost$$2 = createOrderData$$2 .shipping_list.iterator();
                while (sheepingCost$$2 .hasNext()) {
                    SheepingCost sheepingCost$$3 = ((SheepingCost) sheepingCost$$2 .next());
                    SheepingCost$$Parcelable.write(sheepingCost$$3, parcel, flags, identityMap);
                }
            }
            // Shipping and billing go through the same map. If both fields point to one
            // UserAddress, the billing write emits only that address's id, and read gives both
            // fields the same object.
            UserAddress$$Parcelable.write(createOrderData$$2 .shipping, parcel, flags, identityMap);
            parcel.writeString(createOrderData$$2 .user_id);
            if (createOrderData$$2 .item_list == null) {
                parcel.writeInt(- 1);
            } else {
                parcel.writeInt(createOrderData$$2 .item_list.size());
                Iterator<OrderItem> orderItem$$2 = createOrderData$$2 .item_list.iterator();
                while (orderItem$$2 .hasNext()) {
                    OrderItem orderItem$$3 = ((OrderItem) orderItem$$2 .next());
                    OrderItem$$Parcelable.write(orderItem$$3, parcel, flags, identityMap);
                }
            }
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt((createOrderData$$2 .force_create ? 1 : 0));
            UserAddress$$Parcelable.write(createOrderData$$2 .billing, parcel, flags, identityMap);
        }
    }

    public CreateOrderData getParcel() {
        return createOrderData;
    }

    /**
     * Registers the new object under a reserved key before reading its fields. A nested reference
     * back to it then triggers the loop check instead of returning an incomplete instance.
     */
    public static CreateOrderData read(Parcel parcel, IdentityCollection identityMap$$3) {
        CreateOrderData createOrderData$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            createOrderData$$1 = ((CreateOrderData) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            CreateOrderData createOrderData$$2 = new CreateOrderData();
            identityMap$$3 .put(key, createOrderData$$2);
            int int$$unbox = parcel .readInt();
            ArrayList<SheepingCost> sheepingCostList;
            // A negative count restores null, and 0 restores an empty list. Any other count reads
            // exactly that many entries, counting down.
            if (int$$unbox < 0) {
                sheepingCostList = null;
            } else {
                sheepingCostList = new ArrayList<SheepingCost>(int$$unbox);
                while (int$$unbox > 0) {
                    SheepingCost sheepingCost$$2 = SheepingCost$$Parcelable.read(parcel, identityMap$$3);
                    sheepingCostList .add(sheepingCost$$2);
                    int$$unbox --;
                }
            }
            createOrderData$$2 .shipping_list = sheepingCostList;
            UserAddress userAddress$$3 = UserAddress$$Parcelable.read(parcel, identityMap$$3);
            createOrderData$$2 .shipping = userAddress$$3;
            createOrderData$$2 .user_id = parcel .readString();
            // The item count is read only after shipping and user_id have been consumed, matching
            // their position in write.
            int int$$unbox$$2 = parcel .readInt();
            ArrayList<OrderItem> orderItemList;
            if (int$$unbox$$2 < 0) {
                orderItemList = null;
            } else {
                orderItemList = new ArrayList<OrderItem>(int$$unbox$$2);
                while (int$$unbox$$2 > 0) {
                    OrderItem orderItem$$2 = OrderItem$$Parcelable.read(parcel, identityMap$$3);
                    orderItemList .add(orderItem$$2);
                    int$$unbox$$2 --;
                }
            }
            createOrderData$$2 .item_list = orderItemList;
            int int$$3 = parcel .readInt();
            // Only the value 1 becomes true; any other int read here gives false.
            createOrderData$$2 .force_create = (int$$3 == 1);
            UserAddress userAddress$$4 = UserAddress$$Parcelable.read(parcel, identityMap$$3);
            createOrderData$$2 .billing = userAddress$$4;
            createOrderData$$1 = createOrderData$$2;
            // Registering under the id that was read lets later references with that id in this
            // parcel resolve to this object.
            identityMap$$3 .put(identity$$1, createOrderData$$1);
        }
        return createOrderData$$1;
    }

}
