/*
 * Wraps a login reply whose JSON "data" object Gson maps into a LoginData.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class LoginDataResponse extends BaseHttpResponse {

    @SerializedName("data")
    LoginData loginData;

    public LoginData getLoginData() {
        return loginData;
    }
}
