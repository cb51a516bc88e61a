/*
 * Gson target for a response whose data key holds an array of products, extending
 * BaseHttpResponse.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse extends BaseHttpResponse {
    @SerializedName("data")
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
