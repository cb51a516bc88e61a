/*
 * Callback a host implements to open one order's detail together with its status list.
 */
package app.torralin.Fragment;

import app.torralin.Model.OrderStatus;
import app.torralin.Model.UserOrder;

import java.util.List;

public interface IUserOrderFragmentListener {
    void onOpenOrderDetail(UserOrder order, List<OrderStatus> orderStatuses);
}
