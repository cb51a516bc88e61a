/*
 * Carries a ProductImage through a Parcel with the same identity scheme as the other wrappers. The
 * first time an image is seen in the shared IdentityCollection, write emits an identity key
 * followed by src, name, id and position. read consumes the same sequence, so an image referenced
 * twice within one product's images list comes back as a single instance.
 */
package app.torralin.Model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductImage$$Parcelable
    implements Parcelable, ParcelWrapper<app.torralin.Model.ProductImage>
{



  private app.torralin.Model.ProductImage productImage$$0;

  public ProductImage$$Parcelable(app.torralin.Model.ProductImage productImage$$2) {
    productImage$$0 = productImage$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(productImage$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Product$$Parcelable calls this with the product's map, so identity keys are shared across the
   * whole product graph. The four field writes must stay in step with read.
   */
  public static void write(app.torralin.Model.ProductImage productImage$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(productImage$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(productImage$$1));
      parcel$$1.writeString(productImage$$1.src);
      parcel$$1.writeString(productImage$$1.name);
      parcel$$1.writeInt(productImage$$1.id);
      parcel$$1.writeInt(productImage$$1.position);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public app.torralin.Model.ProductImage getParcel() {
    return productImage$$0;
  }

  public static final Parcelable.Creator<ProductImage$$Parcelable> CREATOR = new Parcelable.Creator<ProductImage$$Parcelable>() {


    @Override
    public ProductImage$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new ProductImage$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ProductImage$$Parcelable[] newArray(int size) {
      return new ProductImage$$Parcelable[size];
    }
  };

  /**
   * A key holding an instance returns that image, while a key that is only reserved signals a loop
   * and throws ParcelerRuntimeException. Otherwise a new image is reserved, filled field by field
   * in write order, and then stored under its parcel key.
   */
  public static app.torralin.Model.ProductImage read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (app.torralin.Model.ProductImage) identityMap$$1.get(identity$$1);
    } else {
      int reservation$$1 = identityMap$$1.reserve();
      app.torralin.Model.ProductImage productImage$$4 = new ProductImage();
      identityMap$$1.put(reservation$$1, productImage$$4);
      productImage$$4.src = parcel$$4.readString();
      productImage$$4.name = parcel$$4.readString();
      productImage$$4.id = parcel$$4.readInt();
      productImage$$4.position = parcel$$4.readInt();
      app.torralin.Model.ProductImage productImage$$3 = productImage$$4;
      identityMap$$1.put(identity$$1, productImage$$3);
      return productImage$$3;
    }
  }

}
