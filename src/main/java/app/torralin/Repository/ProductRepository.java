/*
 * Wraps ProductService for categories and products. Reads hand call a getter that unwraps the list
 * or item. Saves choose create or update by whether the id is 0, and their mapper yields null.
 * saveProduct first turns each picked image into a multipart file part, then sends the product's
 * fields next to them.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.ProductService;
import app.torralin.Model.Category;
import app.torralin.Model.CategoryResponse;
import app.torralin.Model.ManageProduct;
import app.torralin.Model.Product;
import app.torralin.Model.ProductListResponse;
import app.torralin.Model.ProductResponse;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class ProductRepository extends BaseRepository {

    private final ProductService service = service(ProductService.class);

    public void getCategoryList(int page, int perPage, String search, IHttpCallback<List<Category>> callback) {
        // This method takes page before perPage, unlike the other list methods, and hands them to
        // the service as perPage, page.
        call(service.getCategoryList(perPage, page, search), CategoryResponse::getCategories, callback);
    }

    public void getSuggestCategoryList(IHttpCallback<List<Category>> callback) {
        call(service.getSuggestCategoryList(), CategoryResponse::getCategories, callback);
    }

    /** Creates the category when its id is 0, else updates it. */
    public void saveCategory(Category category, IHttpCallback<String> callback) {
        // An id of 0 marks a category not yet stored on the server, so it is created; any other id
        // names one to update.
        if (category.getId() == 0) {
            call(service.createCategory(category.getName(), category.getDescription()),
                    response -> null, callback);
        } else {
            call(service.updateCategory(category.getId(), category.getName(), category.getDescription()),
                    response -> null, callback);
        }
    }

    /**
     * Creates the product when its id is 0, else updates it. Its fields go as text parts and each
     * picked image as an "image" part; a null list sends no image.
     */
    public void saveProduct(ManageProduct product, List<Image> images, IHttpCallback<Void> callback) {
        // Left null when images is null, and then the service call gets no file array at all.
        MultipartBody.Part[] files = null;
        if (images != null) {
            // An empty list gives an empty array of size 0, which differs from the null case
            // above.
            files = new MultipartBody.Part[images.size()];
            for (int i = 0; i < images.size(); i++) {
                // Each picker Image is read by its path; e.g. three images give parts at files[0]
                // to files[2], in the picker's order.
                files[i] = imageOf(new File(images.get(i).getPath()));
            }
        }
        // The same id rule as saveCategory: 0 creates, anything else updates, with the same fields
        // and files in either branch.
        if (product.getId() == 0) {
            call(service.createProduct(fieldsOf(product), files), response -> null, callback);
        } else {
            call(service.updateProduct(fieldsOf(product), files), response -> null, callback);
        }
    }

    /** category is the category id as text; null lists every category. */
    public void getProductsList(int perPage, int page, String category, String search,
                                IHttpCallback<List<Product>> callback) {
        // category and search are forwarded unchanged; the callback gets only the product list.
        call(service.getProductsList(perPage, page, category, search), ProductListResponse::getProducts, callback);
    }

    public void getProduct(int productId, IHttpCallback<Product> callback) {
        call(service.getProduct(productId), ProductResponse::getProduct, callback);
    }
}
