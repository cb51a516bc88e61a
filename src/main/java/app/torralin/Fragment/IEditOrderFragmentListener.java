/*
 * Callbacks that pass order items on, request a fee and save the order.
 */
package app.torralin.Fragment;

import app.torralin.Model.OrderItemList;

import java.util.List;

public interface IEditOrderFragmentListener {
    void openAddOrder(List<OrderItemList> items);

    void openAddFee();

    void onSaveOrder();
}
