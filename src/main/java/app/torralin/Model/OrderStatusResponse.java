/*
 * Wraps a reply whose JSON "data" array Gson maps into a list of OrderStatus entries.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderStatusResponse extends BaseHttpResponse {

    @SerializedName("data")
    private List<OrderStatus> orderStatuses;

    public List<OrderStatus> getOrderStatuses() {
        return orderStatuses;
    }
}
