/*
 * Describes one user row from a user list reply: Gson fills the package-private fields from the
 * matching JSON keys, the Parceler wrapper reads and writes those fields directly, and callers
 * only read them through getters.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ManageUserItem {

    @SerializedName("profile_photo")
    String profile_photo;

    @SerializedName("name")
    String name;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("last_name")
    String last_name;

    @SerializedName("first_name")
    String first_name;

    /**
     * Kept as an int, so a reply without an id key leaves it at 0.
     */
    @SerializedName("id")
    int id;


    @SerializedName("avatar")
    String avatar;

    @SerializedName("email")
    String email;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profile_photo;
    }

    public String getAvatar() {
        return avatar;
    }
}
