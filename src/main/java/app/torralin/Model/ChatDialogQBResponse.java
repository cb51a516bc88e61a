/*
 * Server reply whose "data" object becomes one ChatDialogQB, next to the inherited status fields.
 */
package app.torralin.Model;

import com.google.gson.annotations.SerializedName;

public class ChatDialogQBResponse extends BaseHttpResponse {

    @SerializedName("data")
    private ChatDialogQB chatDialogQB;

    public ChatDialogQB getChatDialogQB() {
        return chatDialogQB;
    }
}
