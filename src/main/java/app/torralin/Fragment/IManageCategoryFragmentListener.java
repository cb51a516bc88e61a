/*
 * Callback that hands a chosen category to the host through onOpenManage.
 */
package app.torralin.Fragment;

import app.torralin.Model.Category;

public interface IManageCategoryFragmentListener {
    void onOpenManage(Category category);
}
