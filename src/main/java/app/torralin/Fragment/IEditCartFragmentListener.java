/*
 * Callback that hands a list of cart items to the host through openAddOrder.
 */
package app.torralin.Fragment;

import app.torralin.Model.CartItem;

import java.util.List;

public interface IEditCartFragmentListener {
    void openAddOrder(List<CartItem> items);
}
