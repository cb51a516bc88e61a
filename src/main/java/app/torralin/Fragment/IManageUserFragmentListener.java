/*
 * Callback that hands a chosen user item to the host through onOpenManage.
 */
package app.torralin.Fragment;

import app.torralin.Model.ManageUserItem;

public interface IManageUserFragmentListener {
    void onOpenManage(ManageUserItem item);
}
