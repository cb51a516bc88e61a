/*
 * Parcelable chat dialog reference holding the dialog_id string and the admin_id number from JSON.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ChatDialogQB {

    @SerializedName("dialog_id")
    String id;

    @SerializedName("admin_id")
    int adminId;

    public String getId() {
        return id;
    }

    public int getAdminId() {
        return adminId;
    }
}
