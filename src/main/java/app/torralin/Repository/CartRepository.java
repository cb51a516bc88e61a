/*
 * Wraps the cart endpoints of CartService. Each method starts its request through the inherited
 * call, passing a function that picks the callback's value out of the parsed response. The
 * callback then receives that value.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.CartService;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CartItem;
import app.torralin.Model.CartItemResponse;

import java.util.List;

public class CartRepository extends BaseRepository {

    private final CartService service = service(CartService.class);

    public void getCurrentCart(IHttpCallback<List<CartItem>> callback) {
        // Only the item list of the response reaches the callback; the rest of CartItemResponse is
        // dropped.
        call(service.getCurrentCart(), CartItemResponse::getItems, callback);
    }

    public void addCart(int productId, int quantity, IHttpCallback<BaseHttpResponse> callback) {
        // The identity function hands the whole response on unchanged, so the caller sees the
        // server's reply as it came.
        call(service.addCart(productId, quantity), response -> response, callback);
    }

    public void deleteItemInCart(String itemId, IHttpCallback<BaseHttpResponse> callback) {
        call(service.deleteItemInCart(itemId), response -> response, callback);
    }
}
