/*
 * Gson target for a response whose data key holds a single product object, read through
 * getProduct.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class ProductResponse extends BaseHttpResponse {
    @SerializedName("data")
    private Product product;

    public Product getProduct() {
        return product;
    }
}
