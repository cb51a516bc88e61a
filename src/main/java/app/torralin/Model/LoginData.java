/*
 * Holds the payload of a login reply as Gson fills it from the JSON keys token, profile and qb,
 * read back only through getters.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("token")
    private String token;

    @SerializedName("profile")
    private UserProfile userProfile;

    @SerializedName("qb")
    private UserQB userQb;

    public String getToken() {
        return token;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public UserQB getUserQb() {
        return userQb;
    }
}
