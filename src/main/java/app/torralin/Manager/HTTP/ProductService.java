/*
 * Declares catalogue endpoints for categories and products: paged listing with optional search,
 * suggestions, single product detail, and create or update calls. Category edits use form fields;
 * product edits use multipart so text fields and several image files go in one request. Paths with
 * a leading slash resolve from the host root, others relative to the base URL.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.CategoryResponse;
import app.torralin.Model.ProductListResponse;
import app.torralin.Model.ProductResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ProductService {
    /**
     * Paging uses per_page and page; a null search is left out of the form body, since Retrofit
     * skips null field values.
     */
    @FormUrlEncoded
    @POST("/products/getCategoryList")
    Flowable<Response<CategoryResponse>> getCategoryList(
            @Field("per_page") int perPage,
            @Field("page") int page,
            @Field("search") String search
    );

    /**
     * A POST with no body or parameters.
     */
    @POST("/products/getSuggestCategoryList")
    Flowable<Response<CategoryResponse>> getSuggestCategoryList();

    /**
     * The id picks the category; name and description replace its fields.
     */
    @FormUrlEncoded
    @POST("products/updateCategory")
    Flowable<Response<BaseHttpResponse>> updateCategory(
            @Field("id") int id,
            @Field("name") String name,
            @Field("description") String description
    );

    @FormUrlEncoded
    @POST("products/createCategory")
    Flowable<Response<BaseHttpResponse>> createCategory(@Field("name") String name, @Field("description") String description);

    /**
     * Each element of the files array becomes its own part, so zero, one or many images can go in
     * one request.
     */
    @Multipart
    @POST("products/updateProduct")
    Flowable<Response<BaseHttpResponse>> updateProduct(
            @PartMap Map<String, RequestBody> keys,
            @Part MultipartBody.Part[] files
    );

    @Multipart
    @POST("products/createProduct")
    Flowable<Response<BaseHttpResponse>> createProduct(@PartMap Map<String, RequestBody> keys,
                                                       @Part MultipartBody.Part[] files);


    /**
     * Category filter is passed as a string, while search, like other null fields, is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("/products/getProductsList")
    Flowable<Response<ProductListResponse>> getProductsList(@Field("per_page") int per_page,
                                                            @Field("page") int page,
                                                            @Field("category") String category,
                                                            @Field("search") String search);

    /**
     * Sends the product id as form field id and returns a single product.
     */
    @FormUrlEncoded
    @POST("/products/getProductDetailById")
    Flowable<Response<ProductResponse>> getProduct(@Field("id") int productId);
}
