/*
 * Wraps QBChatService's single endpoint. It asks the server for the admin chat dialog of a
 * QuickBlox user id and unwraps the ChatDialogQB from the response.
 */
package app.torralin.Repository;

import app.torralin.Manager.HTTP.QBChatService;
import app.torralin.Model.ChatDialogQB;
import app.torralin.Model.ChatDialogQBResponse;

public class QbChatRepository extends BaseRepository {

    private final QBChatService service = service(QBChatService.class);

    /**
     * Asks for the dialog between this chat user and the admin: its id when one exists, and the
     * admin's chat user id.
     */
    public void getChatWithAdminDialogId(int qbUserId, IHttpCallback<ChatDialogQB> callback) {
        // qbUserId is the QuickBlox user's id, which is a different thing from the app's own user
        // id.
        call(service.getChatWithAdminDialog(qbUserId), ChatDialogQBResponse::getChatDialogQB, callback);
    }
}
