/*
 * Wraps a reply whose JSON "data" array Gson turns into a list of ManageUserItem rows.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageUserItemResponse extends BaseHttpResponse {

    @SerializedName("data")
    List<ManageUserItem> data;

    public List<ManageUserItem> getData() {
        return data;
    }
}
