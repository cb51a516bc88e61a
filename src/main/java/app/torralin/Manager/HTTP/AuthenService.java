/*
 * Declares the Retrofit endpoints for signing in and out; each method returns a cold Flowable that
 * sends its request on subscription and emits a Response carrying status and body.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.BaseHttpResponse;
import app.torralin.Model.LoginDataResponse;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthenService {
    /**
     * Credentials go as form-encoded fields in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("authen/login")
    Flowable<Response<LoginDataResponse>> login(@Field("username") String username,
                                                @Field("password") String password);

    @GET("authen/logout")
    Flowable<Response<BaseHttpResponse>> logout();
}
