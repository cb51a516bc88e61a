/*
 * Declares the signed-in user's own profile endpoints: a GET for the details and a multipart POST
 * that sends text fields with one file.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.UserProfileResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ProfileService {
    @GET("profile/getProfileDetail")
    Flowable<Response<UserProfileResponse>> getUserDetail();

    /**
     * Map keys become part names; the single file part is sent as built.
     */
    @Multipart
    @POST("profile/updateProfile")
    Flowable<Response<BaseHttpResponse>> updateProfile(@PartMap Map<String, RequestBody> keys,
                                                       @Part MultipartBody.Part file);
}
