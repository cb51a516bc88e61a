/*
 * Gson fills a chat account's id, login and pass from the login answer; the fields are private
 * with getters only, and the class has no Parcelable wrapper.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The chat account handed out at login.
 */
public class UserQB {

    @SerializedName("id")
    private int id;

    @SerializedName("login")
    private String login;

    @SerializedName("pass")
    private String pass;

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getPass() {
        return pass;
    }
}
