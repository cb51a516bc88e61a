/*
 * Gson fills items from the response's "data" array; getItems returns that list or null.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class UserOrderListResponse extends BaseHttpResponse {

    @SerializedName("data")
    private List<UserOrder> items;

    public List<UserOrder> getItems() {
        return items;
    }
}
