// Stand-in for QBSessionManager of the QuickBlox SDK (com.quickblox.auth.session), written from the
// app's callers: tells its listeners when the session (the signed-in user of QBUsers.signIn or of a
// chat login) is created or deleted.
package com.quickblox.auth.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QBSessionManager {

    private static QBSessionManager instance;
    private final List<QBSessionListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized QBSessionManager getInstance() {
        if (instance == null) {
            instance = new QBSessionManager();
        }
        return instance;
    }

    public void addListener(QBSessionListener listener) {
        listeners.add(listener);
    }

    /** Stand-in internal, called by the backend on the main thread. */
    public void notifySessionCreated() {
        QBSession session = new QBSession();
        for (QBSessionListener listener : listeners) {
            // Each event gets a new, empty QBSession, whereas the SDK's session carries its token.
            listener.onSessionCreated(session);
        }
    }

    /** Stand-in internal, called by the backend on the main thread. */
    public void notifySessionDeleted() {
        for (QBSessionListener listener : listeners) {
            listener.onSessionDeleted();
        }
    }

    public interface QBSessionListener {
        void onSessionCreated(QBSession session);

        void onSessionUpdated(QBSessionParameters sessionParameters);

        void onSessionDeleted();

        void onSessionRestored(QBSession session);

        void onSessionExpired();

        void onProviderSessionExpired(String provider);
    }
}
