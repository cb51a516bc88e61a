/*
 * Extends UserAddress with account data, all filled by Gson from the JSON keys named on each
 * field. The type is a plain string, not an enum, so an unexpected value passes through unchanged.
 * username and password have setters but no getters, so app code sets them only for Gson to
 * serialize. UserProfile$$Parcelable copies these fields together with the inherited address
 * fields.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A user's profile: the user's address, with the account. user_type is "subscriber", "doctor" or
 * "administrator". username and password are only filled when registering or creating a user.
 */
@Parcel
public class UserProfile extends UserAddress {

    /**
     * A primitive int, so an answer with no id leaves it 0 instead of null.
     */
    @SerializedName("id")
    int id;

    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    /**
     * No setter, so only Gson or the Parcelable wrapper fills it.
     */
    @SerializedName("user_type")
    String user_type;

    @SerializedName("name")
    String name;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("description")
    String description;

    /**
     * Read-only here: there is no setter, so a new photo is not set through this field.
     */
    @SerializedName("profile_photo")
    String profile_photo;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return user_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProfilePhoto() {
        return profile_photo;
    }
}
