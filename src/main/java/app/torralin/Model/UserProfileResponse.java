/*
 * Gson fills userProfile from the response's "data" object; getUserProfile returns it unchanged.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse extends BaseHttpResponse {
    @SerializedName("data")
    private
    UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }
}
