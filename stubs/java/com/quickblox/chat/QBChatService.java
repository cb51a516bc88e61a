// Stand-in for QBChatService of the QuickBlox SDK (com.quickblox.chat), written from the app's callers:
// the chat connection of this process (log in, log out, who is logged in) and its system messages.
package com.quickblox.chat;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.server.InMemoryBackend;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

public class QBChatService {

    private static QBChatService instance;
    private QBUser user;
    private QBSystemMessagesManager systemMessagesManager;

    public static synchronized QBChatService getInstance() {
        if (instance == null) {
            instance = new QBChatService();
        }
        return instance;
    }

    /**
     * The user needs id, login and password (see InMemoryBackend on accounts). A login replaces an
     * earlier one. System messages that waited for this user come once a listener is added.
     */
    public void login(final QBUser qbUser, final QBEntityCallback<Void> callback) {
        new Performer<Void>(() -> {
            user = InMemoryBackend.get().chatLogin(qbUser);
            systemMessagesManager = new QBSystemMessagesManager(user.getId());
            return null;
        }).performAsync(callback);
    }

    /** Closes the connection at once; dialog listeners are dropped with it. */
    public void logout() {
        InMemoryBackend.get().chatLogout();
        user = null;
        systemMessagesManager = null;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    /** The logged-in user, or null. */
    public QBUser getUser() {
        return user;
    }

    /** Null while the chat is not logged in. */
    public QBSystemMessagesManager getSystemMessagesManager() {
        return systemMessagesManager;
    }
}
