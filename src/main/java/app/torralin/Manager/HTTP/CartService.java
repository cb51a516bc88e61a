/*
 * Declares the cart endpoints: read the current cart, add a product with a quantity, and remove
 * one cart line, each as a Flowable of a status-bearing Response.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CartItemResponse;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartService {
    /**
     * The leading slash resolves this path from the host root, replacing any path segment in the
     * Retrofit base URL, unlike the relative paths below.
     */
    @GET("/carts/getCurrentCart")
    Flowable<Response<CartItemResponse>> getCurrentCart();

    @FormUrlEncoded
    @POST("carts/addToCart")
    Flowable<Response<BaseHttpResponse>> addCart(@Field("product_id") int productId,
                                                 @Field("quantity") int quantity);

    /**
     * Lines are removed by cart item id, sent as a string, not by product id.
     */
    @FormUrlEncoded
    @POST("carts/deleteItemInCart")
    Flowable<Response<BaseHttpResponse>> deleteItemInCart(@Field("item_id") String itemId);
}
