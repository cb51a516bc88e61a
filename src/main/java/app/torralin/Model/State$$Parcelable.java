/*
 * Wraps one State for an Android Parcel. writeToParcel and CREATOR start a fresh
 * IdentityCollection each and delegate to the static write and read. An instance met again in the
 * same parcel is sent as its key alone, and read returns the object it built for that key. A new
 * instance is an int key followed by code and desc.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a State. Write order must match read order exactly: code, desc.
 */
public class State$$Parcelable
    implements Parcelable, ParcelWrapper<State>
{

    /**
     * The wrapped State, returned unchanged by getParcel.
     */
    private State state;
    /**
     * Required static field that Android uses to rebuild the wrapper; each call reads with its own
     * identity map.
     */
    public final static Parcelable.Creator<State$$Parcelable> CREATOR = new Creator<State$$Parcelable>() {


        public State$$Parcelable createFromParcel(Parcel parcel) {
            return new State$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public State$$Parcelable[] newArray(int size) {
            return new State$$Parcelable[size] ;
        }

    }
    ;

    public State$$Parcelable(State state$$2) {
        state = state$$2;
    }

    /**
     * 0: no file descriptors among the two strings.
     */
    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(state, parcel, flags, new IdentityCollection());
    }

    /**
     * flags goes unused; nested callers pass their shared identityMap.
     */
    public static void write(State state$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written to this parcel sends only its key, so shared references come
        // back as one object.
        int identity = identityMap .getKey(state$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(state$$2));
            parcel.writeString(state$$2 .code);
            parcel.writeString(state$$2 .desc);
        }
    }

    public State getParcel() {
        return state;
    }

    public static State read(Parcel parcel, IdentityCollection identityMap$$3) {
        State state$$1;
        // A known key means no strings follow; a new key is followed by code then desc.
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            state$$1 = ((State) identityMap$$3 .get(identity$$1));
        } else {
            // Reserve a key before reading fields; a reference back to it while still reserved
            // throws.
            int key = identityMap$$3 .reserve();
            // Direct field writes after the no-argument constructor need State's fields to stay
            // non-private.
            State state$$2 = new State();
            identityMap$$3 .put(key, state$$2);
            state$$2 .code = parcel .readString();
            state$$2 .desc = parcel .readString();
            state$$1 = state$$2;
            // Store under the parcel's key so later references return this instance.
            identityMap$$3 .put(identity$$1, state$$1);
        }
        return state$$1;
    }

}
