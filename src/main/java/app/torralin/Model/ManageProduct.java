package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fields of a product being created or edited, as sent to the server. categories holds
 * category ids; id is 0 for a new product.
 */
public class ManageProduct {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private String price;

    @SerializedName("regular_price")
    private String regular_price;

    @SerializedName("sale_price")
    private String sale_price;

    @SerializedName("categories")
    private List<Integer> categories;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegularPrice(String regular_price) {
        this.regular_price = regular_price;
    }

    public void setSalePrice(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }
}
