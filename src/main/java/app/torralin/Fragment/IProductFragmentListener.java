/*
 * Host callbacks for cart changes and for opening a product's detail.
 */
package app.torralin.Fragment;

import app.torralin.Model.Product;

public interface IProductFragmentListener {
    void onCartChange();
    void onOpenProductDetail(Product item);
}
