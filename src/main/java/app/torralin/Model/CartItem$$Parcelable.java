/*
 * Carries a CartItem through a Parcel: an identity id, then itemID, the product image list,
 * quantity, productID, price, name and description. The image entries are handed to
 * ProductImage$$Parcelable with the same IdentityCollection, so an image instance that appears
 * more than once in one write is written in full only the first time. read must consume fields in
 * exactly the order write emits them, because Parcel values carry no names.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartItem$$Parcelable
    implements Parcelable, ParcelWrapper<CartItem>
{

    private CartItem cartItem;
    public final static Parcelable.Creator<CartItem$$Parcelable> CREATOR = new Creator<CartItem$$Parcelable>() {


        public CartItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CartItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CartItem$$Parcelable[] newArray(int size) {
            return new CartItem$$Parcelable[size] ;
        }

    }
    ;

    public CartItem$$Parcelable(CartItem cartItem$$2) {
        cartItem = cartItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(cartItem, parcel, flags, new IdentityCollection());
    }

    /**
     * A CartItem already in the map is written as its id alone. Otherwise a new id is assigned and
     * every field follows.
     */
    public static void write(CartItem cartItem$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(cartItem$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(cartItem$$2));
            parcel.writeString(cartItem$$2 .itemID);
            // The list is written as a count followed by its entries, with -1 standing for null.
            // For example, two images write 2 and then two image entries. An empty list writes 0
            // and reads back as an empty list, not null.
            if (cartItem$$2 .productImages == null) {
                parcel.writeInt(- 1);
            } else {
                parcel.writeInt(cartItem$$2 .productImages.size());
                Iterator<ProductImage> productImage$$2 = cartItem$$2 .productImages.iterator();
                while (productImage$$2 .hasNext()) {
                    ProductImage productImage$$3 = ((ProductImage) productImage$$2 .next());
                    ProductImage$$Parcelable.write(productImage$$3, parcel, flags, identityMap);
                }
            }
            // quantity is written before productID, and read keeps that same order; swapping one
            // side alone would put each int value into the other field.
            parcel.writeInt(cartItem$$2 .quantity);
            parcel.writeInt(cartItem$$2 .productID);
            parcel.writeString(cartItem$$2 .price);
            parcel.writeString(cartItem$$2 .productName);
            parcel.writeString(cartItem$$2 .productDescription);
        }
    }

    public CartItem getParcel() {
        return cartItem;
    }

    /**
     * Registers the new CartItem under a reserved key before reading fields. A nested reference
     * back to an object still being built then hits the reserved check and throws, rather than
     * returning a half-built object.
     */
    public static CartItem read(Parcel parcel, IdentityCollection identityMap$$3) {
        CartItem cartItem$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            cartItem$$1 = ((CartItem) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            CartItem cartItem$$2 = new CartItem();
            identityMap$$3 .put(key, cartItem$$2);
            cartItem$$2 .itemID = parcel .readString();
            int int$$unbox = parcel .readInt();
            ArrayList<ProductImage> productImageList;
            // A negative count restores null. Otherwise the loop counts down from the stored size,
            // reading exactly that many image entries.
            if (int$$unbox < 0) {
                productImageList = null;
            } else {
                productImageList = new ArrayList<ProductImage>(int$$unbox);
                while (int$$unbox > 0) {
                    ProductImage productImage$$2 = ProductImage$$Parcelable.read(parcel, identityMap$$3);
                    productImageList .add(productImage$$2);
                    int$$unbox --;
                }
            }
            cartItem$$2 .productImages = productImageList;
            cartItem$$2 .quantity = parcel .readInt();
            cartItem$$2 .productID = parcel .readInt();
            cartItem$$2 .price = parcel .readString();
            cartItem$$2 .productName = parcel .readString();
            cartItem$$2 .productDescription = parcel .readString();
            cartItem$$1 = cartItem$$2;
            // Registering under the id that was read lets later references to the same id in this
            // parcel return this same object.
            identityMap$$3 .put(identity$$1, cartItem$$1);
        }
        return cartItem$$1;
    }

}
