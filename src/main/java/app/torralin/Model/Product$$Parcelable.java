/*
 * Wraps a Product so it can travel through an Android Parcel, using Parceler's IdentityCollection
 * to write each object once and refer back to it by an integer key afterwards. writeToParcel
 * starts a fresh identity map and calls the static write, which emits the fields in a fixed order.
 * It hands nested Category and ProductImage items to their own wrappers, which share the same map.
 * CREATOR.createFromParcel mirrors this through read, which must consume values in exactly the
 * order write produced them.
 */
package app.torralin.Model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<app.torralin.Model.Product>
{



  /**
   * The wrapped Product; getParcel returns it unchanged and writeToParcel serializes it.
   */
  private app.torralin.Model.Product product$$0;

  public Product$$Parcelable(app.torralin.Model.Product product$$2) {
    product$$0 = product$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means repeated references are collapsed only
    // within this one parcel.
    write(product$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key first. If the object is already in the map, only that key goes out, so
   * the reader can return the earlier instance. Otherwise put assigns a new key and the full field
   * sequence follows. The field order here must match read exactly, since a Parcel stores values
   * by position only.
   */
  public static void write(app.torralin.Model.Product product$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(product$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(product$$1));
      parcel$$1.writeString(product$$1.short_description);
      // Booleans are stored as ints 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(product$$1.purchasable?1:0);
      parcel$$1.writeString(product$$1.tax_status);
      parcel$$1.writeString(product$$1.description);
      parcel$$1.writeString(product$$1.type);
      parcel$$1.writeInt(product$$1.in_stock?1:0);
      parcel$$1.writeString(product$$1.regular_price);
      parcel$$1.writeString(product$$1.price);
      parcel$$1.writeInt(product$$1.id);
      // A null list is written as size -1 so read can restore null rather than an empty list. For
      // example, two categories write 2 followed by two Category records.
      if (product$$1.categories == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(product$$1.categories.size());
        for (app.torralin.Model.Category category$$0 : product$$1.categories) {
          Category$$Parcelable.write(category$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(product$$1.sku);
      parcel$$1.writeString(product$$1.date_on_sale_from);
      parcel$$1.writeInt(product$$1.on_sale?1:0);
      if (product$$1.images == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(product$$1.images.size());
        for (app.torralin.Model.ProductImage productImage$$0 : product$$1.images) {
          ProductImage$$Parcelable.write(productImage$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeString(product$$1.weight);
      parcel$$1.writeString(product$$1.average_rating);
      parcel$$1.writeString(product$$1.stock_quantity);
      parcel$$1.writeString(product$$1.sale_price);
      parcel$$1.writeString(product$$1.rating_count);
      parcel$$1.writeString(product$$1.date_on_sale_to);
      parcel$$1.writeInt(product$$1.qty);
      parcel$$1.writeString(product$$1.name);
      parcel$$1.writeString(product$$1.status);
      // Dimension is written as a Parcelable by the Parcel itself, not through the identity map.
      parcel$$1.writeParcelable(product$$1.dimensions, flags$$0);
      parcel$$1.writeInt(product$$1.inCart);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public app.torralin.Model.Product getParcel() {
    return product$$0;
  }

  public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {


    @Override
    public Product$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // A fresh identity map per read matches the fresh map used in writeToParcel.
      return new Product$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public Product$$Parcelable[] newArray(int size) {
      return new Product$$Parcelable[size];
    }
  };

  /**
   * Reads the identity key. A key already holding an instance returns that instance, and a key
   * that is only reserved means that object is still being built, which is reported as an instance
   * loop. For a new key, an empty Product is stored under a reserved slot before its fields are
   * read.
   */
  public static app.torralin.Model.Product read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (app.torralin.Model.Product) identityMap$$1.get(identity$$1);
    } else {
      int reservation$$1 = identityMap$$1.reserve();
      app.torralin.Model.Product product$$4 = new Product();
      identityMap$$1.put(reservation$$1, product$$4);
      product$$4.short_description = parcel$$4.readString();
      product$$4.purchasable = parcel$$4.readInt()==1;
      product$$4.tax_status = parcel$$4.readString();
      product$$4.description = parcel$$4.readString();
      product$$4.type = parcel$$4.readString();
      product$$4.in_stock = parcel$$4.readInt()==1;
      product$$4.regular_price = parcel$$4.readString();
      product$$4.price = parcel$$4.readString();
      product$$4.id = parcel$$4.readInt();
      // A negative count restores a null list, matching the -1 that write emits for null. A count
      // n of zero or more reads n items, each of which may be a back-reference to an earlier
      // object.
      int int$$0 = parcel$$4.readInt();
      java.util.ArrayList<app.torralin.Model.Category> list$$0;
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<app.torralin.Model.Category>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          app.torralin.Model.Category category$$1;
          category$$1 = Category$$Parcelable.read(parcel$$4, identityMap$$1);
          list$$0.add(category$$1);
        }
      }
      product$$4.categories = list$$0;
      product$$4.sku = parcel$$4.readString();
      product$$4.date_on_sale_from = parcel$$4.readString();
      product$$4.on_sale = parcel$$4.readInt()==1;
      int int$$2 = parcel$$4.readInt();
      java.util.ArrayList<app.torralin.Model.ProductImage> list$$1;
      if (int$$2 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<app.torralin.Model.ProductImage>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          app.torralin.Model.ProductImage productImage$$1;
          productImage$$1 = ProductImage$$Parcelable.read(parcel$$4, identityMap$$1);
          list$$1.add(productImage$$1);
        }
      }
      product$$4.images = list$$1;
      product$$4.weight = parcel$$4.readString();
      product$$4.average_rating = parcel$$4.readString();
      product$$4.stock_quantity = parcel$$4.readString();
      product$$4.sale_price = parcel$$4.readString();
      product$$4.rating_count = parcel$$4.readString();
      product$$4.date_on_sale_to = parcel$$4.readString();
      product$$4.qty = parcel$$4.readInt();
      product$$4.name = parcel$$4.readString();
      product$$4.status = parcel$$4.readString();
      // This wrapper's class loader is used to locate Dimension's Parcelable creator.
      product$$4.dimensions = (app.torralin.Model.Dimension) parcel$$4.readParcelable(Product$$Parcelable.class.getClassLoader());
      product$$4.inCart = parcel$$4.readInt();
      app.torralin.Model.Product product$$3 = product$$4;
      // Only after every field is read is the product stored under the key that came from the
      // parcel, so later records carrying that key resolve to this instance.
      identityMap$$1.put(identity$$1, product$$3);
      return product$$3;
    }
  }

}
