/*
 * Wraps OrderService for both the shop side and the customer side of orders. Every method hands
 * call a request and a mapper. Reads map to the item or list inside the response,
 * pushOrderTrackingCode passes the whole response on, and writes map to null, so their callback
 * only reports that the call ended. updatePayment alone builds a multipart request by hand.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.OrderService;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CreateOrderData;
import app.torralin.Model.OrderStatus;
import app.torralin.Model.OrderStatusResponse;
import app.torralin.Model.UpdateOrder;
import app.torralin.Model.UserOrder;
import app.torralin.Model.UserOrderListResponse;
import app.torralin.Model.UserOrderResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderRepository extends BaseRepository {

    private final OrderService service = service(OrderService.class);

    /** Every customer's orders, for the admin. */
    public void getOrdersList(int perPage, int page, String search, IHttpCallback<List<UserOrder>> callback) {
        // The service takes perPage before page, the same order as this method's parameters;
        // search is forwarded as given.
        call(service.getOrdersList(perPage, page, search), UserOrderListResponse::getItems, callback);
    }

    /** The signed-in user's own orders. */
    public void getOrdersListByUser(int perPage, int page, String search, IHttpCallback<List<UserOrder>> callback) {
        // Same paging and mapping as getOrdersList; only the endpoint differs, so both share
        // UserOrderListResponse.
        call(service.getOrdersListByUser(perPage, page, search), UserOrderListResponse::getItems, callback);
    }

    public void getOrderById(int id, IHttpCallback<UserOrder> callback) {
        call(service.getOrderById(id), UserOrderResponse::getItem, callback);
    }

    public void updateOrderStatus(int id, String status, IHttpCallback<Void> callback) {
        // The mapper discards the response, so a successful callback always receives null.
        call(service.updateOrderStatus(id, status), response -> null, callback);
    }

    public void pushOrderTrackingCode(int id, String trackingCode, IHttpCallback<BaseHttpResponse> callback) {
        // The identity mapper gives the caller the full BaseHttpResponse rather than any field of
        // it.
        call(service.pushOrderTrackingCode(id, trackingCode), response -> response, callback);
    }

    public void getOrderStatus(IHttpCallback<List<OrderStatus>> callback) {
        call(service.getOrderStatus(), OrderStatusResponse::getOrderStatuses, callback);
    }

    public void createOrder(CreateOrderData orderData, IHttpCallback<Void> callback) {
        // orderData goes to the service as one object; the callback learns only success or
        // failure, with null.
        call(service.createOrder(orderData), response -> null, callback);
    }

    public void updateOrder(UpdateOrder updateOrder, IHttpCallback<Void> callback) {
        call(service.updateOrder(updateOrder), response -> null, callback);
    }

    /** Sends the payment slip of order id as the "image" part, with the id as a text part. */
    public void updatePayment(int id, File slip, IHttpCallback<Void> callback) {
        // The map's keys become the names of the text parts, so "id" must match what the endpoint
        // reads.
        Map<String, RequestBody> keys = new HashMap<>();
        // The id travels as its decimal text, e.g. 42 becomes "42", made into a text body by the
        // inherited text helper.
        keys.put("id", text(String.valueOf(id)));
        // The slip becomes the single file part via imageOf; the success value is always null.
        call(service.updatePayment(keys, imageOf(slip)), response -> null, callback);
    }
}
