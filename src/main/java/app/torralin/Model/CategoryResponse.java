/*
 * Server reply whose "data" array is parsed into a list of Category objects.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse extends BaseHttpResponse {

    @SerializedName("data")
    List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
