// Stand-in for QBChatDialog of the QuickBlox SDK (com.quickblox.chat.model), written from the app's
// callers: a private dialog (id, occupants, last message) that the logged-in chat user sends
// messages to and listens on. Serializable: the app passes dialogs in intents.
package com.quickblox.chat.model;

import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.server.InMemoryBackend;
import com.quickblox.core.server.Performer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QBChatDialog implements Serializable {

    private String dialogId;
    private ArrayList<Integer> occupantsIds = new ArrayList<>();
    private String lastMessage;
    private long lastMessageDateSent;

    public String getDialogId() {
        return dialogId;
    }

    /** Set by the backend when the dialog is created. */
    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    /** Every dialog the app makes is private, so the type is not kept. */
    public void setType(QBDialogType type) {
    }

    public List<Integer> getOccupants() {
        return occupantsIds;
    }

    public void setOccupantsIds(List<Integer> occupantsIds) {
        this.occupantsIds = new ArrayList<>(occupantsIds);
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Seconds since 1970; 0 while the dialog has no message. */
    public long getLastMessageDateSent() {
        return lastMessageDateSent;
    }

    public void setLastMessageDateSent(long lastMessageDateSent) {
        this.lastMessageDateSent = lastMessageDateSent;
    }

    /**
     * Needs the chat logged in. The message is stored in the dialog's history and reaches every
     * listener of the dialog, the sender's own too.
     */
    public void sendMessage(final QBChatMessage message, QBEntityCallback<Void> callback) {
        new Performer<Void>(() -> {
            // Every message goes into the history here, whereas the SDK keeps a dialog message in
            // history only when its save-to-history flag is set, and this stub's QBChatMessage has
            // no such flag.
            InMemoryBackend.get().sendMessage(dialogId, message);
            return null;
        }).performAsync(callback);
    }

    /** Listens on this dialog id until removed or until the chat logs out. */
    public void addMessageListener(QBChatDialogMessageListener listener) {
        InMemoryBackend.get().addDialogListener(dialogId, listener);
    }

    public void removeMessageListener(QBChatDialogMessageListener listener) {
        InMemoryBackend.get().removeDialogListener(dialogId, listener);
    }
}
