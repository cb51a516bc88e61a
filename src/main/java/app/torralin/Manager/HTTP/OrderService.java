/*
 * Declares order endpoints covering paged listing, single lookup, status and tracking updates,
 * creation, editing and payment upload. Requests go three ways: form fields for simple parameters,
 * a converter-serialized body for create and update, and multipart for payment proof. Each call
 * yields a Flowable of a Response, so HTTP error codes arrive as values while network failures
 * arrive as errors.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.OrderStatusResponse;
import app.torralin.Model.UpdateOrder;
import app.torralin.Model.UserOrderListResponse;
import app.torralin.Model.UserOrderResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OrderService {
    /**
     * Same paging fields as the by-user variant below; only the path differs, so the server
     * decides the scope of each list.
     */
    @FormUrlEncoded
    @POST("orders/getOrdersList")
    Flowable<Response<UserOrderListResponse>> getOrdersList(@Field("per_page") int perPage,
                                                            @Field("page") int page,
                                                            @Field("search") String search);

    @FormUrlEncoded
    @POST("orders/getOrdersListByUser")
    Flowable<Response<UserOrderListResponse>> getOrdersListByUser(@Field("per_page") int perPage,
                                                                  @Field("page") int page,
                                                                  @Field("search") String search);

    /**
     * Fetches one order by its integer id.
     */
    @FormUrlEncoded
    @POST("orders/getOrderById")
    Flowable<Response<UserOrderResponse>> getOrderById(
            @Field("id") int id
    );

    /**
     * Status is free text here; the status list endpoint below supplies the values.
     */
    @FormUrlEncoded
    @POST("orders/updateOrderStatus")
    Flowable<Response<BaseHttpResponse>> updateOrderStatus(
            @Field("id") int id,
            @Field("status") String status
    );

    @FormUrlEncoded
    @POST("orders/pushOrderTrackingCode")
    Flowable<Response<BaseHttpResponse>> pushOrderTrackingCode(
            @Field("id") int id,
            @Field("tracking_code") String trackingCode
    );

    /**
     * A GET with no parameters that returns the status values.
     */
    @GET("orders/getOrderStatusList")
    Flowable<Response<OrderStatusResponse>> getOrderStatus();

    /**
     * The whole object is serialized by the converter registered on the Retrofit instance.
     */
    @POST("orders/createOrder")
    Flowable<Response<BaseHttpResponse>> createOrder(@Body CreateOrderData createOrderData);

    @POST("orders/updateOrder")
    Flowable<Response<BaseHttpResponse>> updateOrder(@Body UpdateOrder updateData);

    /**
     * Each map entry becomes a part named by its key with its RequestBody as content; the file
     * part is added as built, with its own name and filename.
     */
    @Multipart
    @POST("orders/updatePayment")
    Flowable<Response<BaseHttpResponse>> updatePayment(@PartMap Map<String, RequestBody> keys,
                                                       @Part MultipartBody.Part file);
}
