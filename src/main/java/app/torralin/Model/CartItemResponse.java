/*
 * Server reply whose "data" array becomes the list of CartItem entries.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartItemResponse extends BaseHttpResponse {

    @SerializedName("data")
    List<CartItem> items;

    public List<CartItem> getItems() {
        return items;
    }
}
