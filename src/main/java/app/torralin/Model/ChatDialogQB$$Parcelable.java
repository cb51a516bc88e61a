/*
 * Carries a ChatDialogQB through a Parcel as an identity id, then adminId as an int, then the
 * dialog id as a string. write and read share an IdentityCollection so that, inside one enclosing
 * parcel, a repeated instance is written once and restored as the same object. writeToParcel and
 * CREATOR each start a fresh map.
 */
package app.torralin.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChatDialogQB$$Parcelable
    implements Parcelable, ParcelWrapper<ChatDialogQB>
{

    private ChatDialogQB chatDialogQB;

    public final static Parcelable.Creator<ChatDialogQB$$Parcelable> CREATOR = new Creator<ChatDialogQB$$Parcelable>() {


        public ChatDialogQB$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatDialogQB$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChatDialogQB$$Parcelable[] newArray(int size) {
            return new ChatDialogQB$$Parcelable[size] ;
        }

    }
    ;

    public ChatDialogQB$$Parcelable(ChatDialogQB chatDialogQB$$2) {
        chatDialogQB = chatDialogQB$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(chatDialogQB, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the known id when this instance was already written with the same map. Otherwise
     * it assigns a new id and writes adminId before the string id.
     */
    public static void write(ChatDialogQB chatDialogQB$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(chatDialogQB$$2);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(chatDialogQB$$2));
            parcel.writeInt(chatDialogQB$$2 .adminId);
            parcel.writeString(chatDialogQB$$2 .id);
        }
    }

    public ChatDialogQB getParcel() {
        return chatDialogQB;
    }

    /**
     * Must read adminId and then id, matching the write order, since a Parcel is read strictly in
     * sequence.
     */
    public static ChatDialogQB read(Parcel parcel, IdentityCollection identityMap$$3) {
        ChatDialogQB chatDialogQB$$1;
        int identity$$1 = parcel.readInt();
        if (identityMap$$3 .containsKey(identity$$1)) {
            // A reserved id marks an object still being constructed in this same read, so a
            // reference back to it cannot be resolved and deserialisation aborts.
            if (identityMap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            chatDialogQB$$1 = ((ChatDialogQB) identityMap$$3 .get(identity$$1));
        } else {
            int key = identityMap$$3 .reserve();
            ChatDialogQB chatDialogQB$$2 = new ChatDialogQB();
            identityMap$$3 .put(key, chatDialogQB$$2);
            chatDialogQB$$2 .adminId = parcel .readInt();
            chatDialogQB$$2 .id = parcel .readString();
            chatDialogQB$$1 = chatDialogQB$$2;
            // Registering the finished object under the id that was read lets later occurrences of
            // that id reuse it instead of building a copy.
            identityMap$$3 .put(identity$$1, chatDialogQB$$1);
        }
        return chatDialogQB$$1;
    }

}
