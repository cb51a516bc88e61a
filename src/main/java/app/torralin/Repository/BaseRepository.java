/*
 * Gives subclasses three tools: service builds a Retrofit service on one shared client; call runs
 * a request and sorts its outcome into onSuccess or onError; fieldsOf, text and imageOf build
 * multipart bodies. Every request goes through one interceptor that reads the saved token at send
 * time. The first service call fixes the base URL for the whole process.
 */
package app.torralin.Repository;

import android.text.TextUtils;

import app.torralin.Helper.Contextor;
import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.BaseHttpResponse;
import app.torralin.R;
import app.torralin.Utils.constant.MimeType;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The plumbing every repository shares: one Retrofit on the api_base_url setting, the stored token
 * sent as "Authorization: Bearer", and the answer handed to an IHttpCallback on the main thread.
 */
public abstract class BaseRepository {

    /**
     * Built on the first service call and shared by every subclass. A change to api_base_url after
     * that has no effect until the process restarts.
     */
    private static Retrofit retrofit;
    /**
     * One Gson serves the response converter, errorOf and fieldsOf, so field names map the same
     * way in both directions.
     */
    private static final Gson gson = new Gson();

    /** Picks the caller's data out of a successful answer. */
    protected interface DataOf<R, T> {
        T from(R response);
    }

    /**
     * synchronized so two first calls from different threads cannot build two clients. Each call
     * still creates a new service proxy on the shared Retrofit.
     */
    protected static synchronized <S> S service(Class<S> serviceClass) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is read per request, so logging in or out affects the very
                        // next call without rebuilding the client.
                        String token = PreferenceManager.getInstance().getToken();
                        // isEmpty is true for both null and "", so no Authorization header is sent
                        // before login.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + token)
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Contextor.getInstance().getContext().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }

    /**
     * Runs the call on the io scheduler and answers on the main thread: onSuccess with dataOf's
     * pick when "success" is true, otherwise onError with the server's "error", the HTTP status,
     * or the failure's message.
     */
    protected static <R extends BaseHttpResponse, T> void call(Flowable<Response<R>> flowable,
                                                              DataOf<R, T> dataOf,
                                                              IHttpCallback<T> callback) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    R body = response.body();
                    // Three outcomes. A 2xx answer with success true goes to onSuccess. An answer
                    // whose body parsed but has success false sends that body's error, which may
                    // be null. A non-2xx answer, where body() is null, goes to errorOf: a 401 with
                    // {"error":"x"} gives "x", and an unreadable body gives "HTTP 401" plus the
                    // status message.
                    if (response.isSuccessful() && body != null && body.isSuccess()) {
                        callback.onSuccess(dataOf.from(body));
                    } else if (body != null) {
                        callback.onError(body.getError());
                    } else {
                        callback.onError(errorOf(response));
                    }
                }, throwable -> callback.onError(throwable.getMessage()));
    }

    /** The "error" text of a non-2xx answer's JSON body, or else its HTTP status line. */
    private static String errorOf(Response<?> response) {
        try {
            // Gson returns null for an empty body, hence the null check. A null errorBody or a
            // malformed body throws, and the catch below falls through to the status line.
            BaseHttpResponse error = gson.fromJson(response.errorBody().string(), BaseHttpResponse.class);
            if (error != null && !TextUtils.isEmpty(error.getError())) {
                return error.getError();
            }
        } catch (Exception ignore) {
        }
        return "HTTP " + response.code() + " " + response.message();
    }

    /**
     * The model's fields as text parts, named by their JSON names: a plain value as its text, a
     * list or object as its JSON. Null fields are left out.
     */
    protected static Map<String, RequestBody> fieldsOf(Object model) {
        Map<String, RequestBody> fields = new HashMap<>();
        // By default Gson leaves null fields out of the tree, which is how null fields drop out. A
        // null model becomes JsonNull, and getAsJsonObject then throws.
        JsonObject json = gson.toJsonTree(model).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            // For a string, getAsString drops the JSON quotes, so "abc" is sent as abc and 5 as
            // "5". A list such as [1,2] is sent as its JSON text.
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            fields.put(entry.getKey(), text(text));
        }
        return fields;
    }

    protected static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The file as a part named "image", or null (no part) when there is no file. */
    protected static MultipartBody.Part imageOf(File file) {
        if (file == null) {
            return null;
        }
        // The part keeps the file's own name, but the content type is always MimeType.IMAGE_MIME,
        // whatever the file holds.
        return MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse(MimeType.IMAGE_MIME), file));
    }
}
