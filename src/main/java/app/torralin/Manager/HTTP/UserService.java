/*
 * Declares user administration endpoints: a paged, searchable list filtered by user type, lookup
 * by id, and multipart calls that create, update or register a user. Those three share the same
 * shape, a map of text parts plus one file part, so callers build requests alike and only the path
 * differs.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.ManageUserItemResponse;
import app.torralin.Model.UserProfileResponse;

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

public interface UserService {
    /**
     * user_type narrows the list; like search, it is dropped from the form body when null.
     */
    @FormUrlEncoded
    @POST("users/getUserList")
    Flowable<Response<ManageUserItemResponse>> getUserList(@Field("per_page") int perPage,
                                                           @Field("page") int page,
                                                           @Field("search") String search,
                                                           @Field("user_type") String userType);


    /**
     * Returns the same profile response type as the own-profile endpoint.
     */
    @FormUrlEncoded
    @POST("users/getUserDetailById")
    Flowable<Response<UserProfileResponse>> getUserDetailById(@Field("id") int id);

    /**
     * Keys map to text parts; the file part is added as built.
     */
    @Multipart
    @POST("users/createUser")
    Flowable<Response<BaseHttpResponse>> createUser(@PartMap Map<String, RequestBody> keys,
                                                    @Part MultipartBody.Part file);

    /**
     * Same request shape as createUser, sent to the update path.
     */
    @Multipart
    @POST("users/updateUserById")
    Flowable<Response<BaseHttpResponse>> updateUserById(@PartMap Map<String, RequestBody> keys,
                                                        @Part MultipartBody.Part file);

    /**
     * Same shape again, posted to the registration path.
     */
    @Multipart
    @POST("users/registerUser")
    Flowable<Response<BaseHttpResponse>> registerUser(@PartMap Map<String, RequestBody> keys,
                                                      @Part MultipartBody.Part file);
}
