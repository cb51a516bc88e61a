/*
 * Callback that hands a chosen product to the host through onOpenManage.
 */
package app.torralin.Fragment;

import app.torralin.Model.Product;

public interface IManageProductFragmentListener {
    void onOpenManage(Product item);
}
