/*
 * Carries a SheepingCost through a Parcel using Parceler's IdentityCollection. The first
 * occurrence writes a new identity key followed by total, method_id and method_title; later
 * occurrences write only the key. read mirrors that order, so both sides must change together when
 * a field is added.
 */
package app.torralin.Model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SheepingCost$$Parcelable
    implements Parcelable, ParcelWrapper<app.torralin.Model.SheepingCost>
{



  private app.torralin.Model.SheepingCost sheepingCost$$0;

  public SheepingCost$$Parcelable(app.torralin.Model.SheepingCost sheepingCost$$2) {
    sheepingCost$$0 = sheepingCost$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts its own identity map, matching the new map createFromParcel
    // passes to read.
    write(sheepingCost$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(app.torralin.Model.SheepingCost sheepingCost$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(sheepingCost$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put returns the new key, which is written ahead of the fields so read can register the
      // rebuilt object under it.
      parcel$$1.writeInt(identityMap$$0.put(sheepingCost$$1));
      parcel$$1.writeInt(sheepingCost$$1.total);
      parcel$$1.writeInt(sheepingCost$$1.method_id);
      parcel$$1.writeString(sheepingCost$$1.method_title);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public app.torralin.Model.SheepingCost getParcel() {
    return sheepingCost$$0;
  }

  public static final Parcelable.Creator<SheepingCost$$Parcelable> CREATOR = new Parcelable.Creator<SheepingCost$$Parcelable>() {


    @Override
    public SheepingCost$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SheepingCost$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public SheepingCost$$Parcelable[] newArray(int size) {
      return new SheepingCost$$Parcelable[size];
    }
  };

  /**
   * Reads the key first. A finished instance under that key is returned as it is, and a reserved
   * one throws ParcelerRuntimeException as a loop. A new key gets an empty SheepingCost registered
   * under a reservation, then its two ints and one string are read in write order.
   */
  public static app.torralin.Model.SheepingCost read(android.os.Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (app.torralin.Model.SheepingCost) identityMap$$1.get(identity$$1);
    } else {
      int reservation$$1 = identityMap$$1.reserve();
      app.torralin.Model.SheepingCost sheepingCost$$4 = new SheepingCost();
      identityMap$$1.put(reservation$$1, sheepingCost$$4);
      sheepingCost$$4.total = parcel$$4.readInt();
      sheepingCost$$4.method_id = parcel$$4.readInt();
      sheepingCost$$4.method_title = parcel$$4.readString();
      app.torralin.Model.SheepingCost sheepingCost$$3 = sheepingCost$$4;
      identityMap$$1.put(identity$$1, sheepingCost$$3);
      return sheepingCost$$3;
    }
  }

}
