/*
 * Callbacks the admin order list uses to open an order's detail or start a new order.
 */
package app.torralin.Fragment;

import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;

import java.util.List;

public interface IAdminOrderFragmentListener {
    void onOpenAdminOrderDetail(UserOrder order, List<OrderStatus> statuses);

    void onCreateOrder();
}
