/*
 * Gson fills item from the response's "data" object; getItem returns it or null.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserOrderResponse extends BaseHttpResponse {

    @SerializedName("data")
    private
    UserOrder item;

    public UserOrder getItem() {
        return item;
    }
}
