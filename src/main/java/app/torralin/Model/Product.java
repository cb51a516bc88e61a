/*
 * Holds one product as Gson decodes it from the JSON keys named in each SerializedName, and is
 * annotated for Parceler so Product$$Parcelable can copy its package-private fields directly.
 * Prices, stock quantity, weight and rating values stay as strings; only getPriceNumber and
 * getRegularPriceNumber turn prices into ints. qty and inCart are the only fields with setters, so
 * they are the ones callers change after decoding.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Product {
    /**
     * Fields have no initializer, so a missing JSON key leaves int 0, boolean false, or null for
     * strings and lists.
     */
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("status")
    String status;
    @SerializedName("type")
    String type;
    @SerializedName("description")
    String description;
    @SerializedName("short_description")
    String short_description;
    @SerializedName("sku")
    String sku;
    @SerializedName("price")
    String price;
    @SerializedName("regular_price")
    String regular_price;
    @SerializedName("sale_price")
    String sale_price;
    @SerializedName("date_on_sale_from")
    String date_on_sale_from;
    @SerializedName("date_on_sale_to")
    String date_on_sale_to;
    @SerializedName("purchasable")
    boolean purchasable;
    @SerializedName("on_sale")
    boolean on_sale;
    @SerializedName("tax_status")
    String tax_status;
    @SerializedName("stock_quantity")
    String stock_quantity;
    @SerializedName("in_stock")
    boolean in_stock;
    @SerializedName("weight")
    String weight;
    @SerializedName("average_rating")
    String average_rating;
    @SerializedName("rating_count")
    String rating_count;
    @SerializedName("dimensions")
    Dimension dimensions;
    @SerializedName("categories")
    List<Category> categories;
    @SerializedName("images")
    List<ProductImage> images;

    @SerializedName("qty")
    int qty;
    /**
     * Bound to the JSON key in_cart_qty, so the Java name can change without affecting JSON, but
     * the annotation value cannot.
     */
    @SerializedName("in_cart_qty")
    int inCart;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getRegular_price() {
        return regular_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getDate_on_sale_from() {
        return date_on_sale_from;
    }

    public String getDate_on_sale_to() {
        return date_on_sale_to;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public boolean isOnSale() {
        return on_sale;
    }

    public String getTax_status() {
        return tax_status;
    }

    public String getStockQuantity() {
        return stock_quantity;
    }

    public boolean isIn_stock() {
        return in_stock;
    }

    public String getWeight() {
        return weight;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public String getRating_count() {
        return rating_count;
    }

    public Dimension getDimensions() {
        return dimensions;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getInCart() {
        return inCart;
    }

    public void setInCart(int inCart) {
        this.inCart = inCart;
    }

    /**
     * Returns 0 for a null or empty price and otherwise parses it as a whole number. "120" gives
     * 120, while a value such as "12.50" or one with spaces makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getPriceNumber() {
        if(price == null || price.equals("")){
            return 0;
        }

        return Integer.parseInt(price);
    }

    /**
     * Applies the same rule to regular_price: null or "" yields 0, and any other text must be a
     * plain base-10 integer.
     */
    public int getRegularPriceNumber() {
        if(regular_price == null || regular_price.equals("")){
            return 0;
        }

        return Integer.parseInt(regular_price);
    }
}
