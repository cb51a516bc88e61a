/*
 * Cart entry model that Gson fills from snake_case JSON keys and CartItem$$Parcelable copies
 * through a Parcel. The fields are package-private so that wrapper can read and set them directly;
 * itemID has no setter and is set only by those two paths. Price is kept as text, and
 * getPriceNumber converts it on demand.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CartItem {

    @SerializedName("item_id")
    String itemID;

    @SerializedName("product_id")
    int productID;

    @SerializedName("quantity")
    int quantity;

    @SerializedName("product_description")
    String productDescription;

    @SerializedName("price")
    String price;

    @SerializedName("product_name")
    String productName;

    @SerializedName("product_images")
    List<ProductImage> productImages;

    public String getItemID() {
        return itemID;
    }

    public int getProductID() {
        return productID;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns 0 when price is null or empty. Otherwise the text must be a plain integer: "150"
     * gives 150, while "9.99" makes Integer.parseInt throw NumberFormatException.
     */
    public int getPriceNumber(){
        if(price!=null && !price.equals(""))
            return Integer.parseInt(price);
        return 0;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }
}
