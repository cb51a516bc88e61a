/*
 * Declares one endpoint that returns the chat dialog between a given chat user id and the admin.
 */
package app.torralin.Manager.HTTP;

import app.torralin.Model.ChatDialogQBResponse;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QBChatService {

    @FormUrlEncoded
    @POST("qb/getChatWithAdminDialog")
    Flowable<Response<ChatDialogQBResponse>> getChatWithAdminDialog(@Field("qb_user_id") int qbUserId);
}
