// Stand-in for QBSystemMessagesManager of the QuickBlox SDK (com.quickblox.chat), written from the
// app's callers: sends system messages to other users and hands the ones sent to the logged-in user
// to its QBSystemMessageListeners.
package com.quickblox.chat;

import android.os.Handler;
import android.os.Looper;

import com.quickblox.chat.listeners.QBSystemMessageListener;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.core.server.InMemoryBackend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One process has one chat user at a time, so a system message waits in the backend until its
 * recipient's chat is logged in and has a listener; it then reaches those listeners on the main
 * thread.
 */
public class QBSystemMessagesManager {

    private final int userId;
    private final List<QBSystemMessageListener> listeners = new CopyOnWriteArrayList<>();

    QBSystemMessagesManager(int userId) {
        this.userId = userId;
    }

    public void addSystemMessageListener(QBSystemMessageListener listener) {
        listeners.add(listener);
        deliverWaitingMessages();
    }

    public void removeSystemMessageListener(QBSystemMessageListener listener) {
        listeners.remove(listener);
    }

    /** The message goes to its recipient id, from the user this manager was made for. */
    public void sendSystemMessage(QBChatMessage message) {
        InMemoryBackend.get().sendSystemMessage(userId, message);
    }

    private void deliverWaitingMessages() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.isEmpty() || QBChatService.getInstance().getSystemMessagesManager() != QBSystemMessagesManager.this) {
                    return;
                }
                for (QBChatMessage message : InMemoryBackend.get().takeSystemMessages()) {
                    for (QBSystemMessageListener listener : listeners) {
                        listener.processMessage(message);
                    }
                }
            }
        });
    }
}
