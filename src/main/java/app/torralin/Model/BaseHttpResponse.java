/*
 * Gson-mapped base for server replies, holding the "success" flag and "error" text that each
 * response subclass inherits next to its own "data" field.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class BaseHttpResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("error")
    public String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
