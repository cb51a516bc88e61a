// Stand-in for QBRestChatService of the QuickBlox SDK (com.quickblox.chat), written from the app's
// callers: the REST side of chat (the signed-in user's dialogs, creating one, a dialog's history).
package com.quickblox.chat;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.core.server.InMemoryBackend;
import com.quickblox.core.server.Performer;

import java.util.ArrayList;

public class QBRestChatService {

    /** All the signed-in user's dialogs, oldest first; the app passes null for type and builder. */
    public static Performer<ArrayList<QBChatDialog>> getChatDialogs(final QBDialogType type, final QBRequestGetBuilder builder) {
        // The type and builder are ignored, so every dialog comes back; the SDK applies the
        // builder's limit, skip and filters.
        return new Performer<>(() -> InMemoryBackend.get().getDialogs());
    }

    public static Performer<QBChatDialog> getChatDialogById(final String dialogId) {
        return new Performer<>(() -> InMemoryBackend.get().getDialog(dialogId));
    }

    /**
     * The signed-in user joins the dialog's occupants; a private dialog that the two users already
     * have is answered instead of a new one.
     */
    public static Performer<QBChatDialog> createChatDialog(final QBChatDialog dialog) {
        return new Performer<>(() -> InMemoryBackend.get().createDialog(dialog));
    }

    /** The history oldest first; builder.sortDesc gives newest first, then skip and limit apply. */
    public static Performer<ArrayList<QBChatMessage>> getDialogMessages(final QBChatDialog dialog, final QBRequestGetBuilder builder) {
        return new Performer<>(() -> QBRequestGetBuilder.page(builder, InMemoryBackend.get().getMessages(dialog.getDialogId())));
    }
}
