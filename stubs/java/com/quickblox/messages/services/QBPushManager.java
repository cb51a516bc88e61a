// Stand-in for QBPushManager of the QuickBlox SDK (com.quickblox.messages.services), written from the
// app's callers. Push notifications come through a device service (Google Play services), which this
// process does not have, so this is a plain stand-in: nothing subscribes this device, and it only
// tells its listeners when SubscribeService removes a subscription.
package com.quickblox.messages.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QBPushManager {

    private static QBPushManager instance;
    private final List<QBSubscribeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean subscribed;

    public static synchronized QBPushManager getInstance() {
        if (instance == null) {
            instance = new QBPushManager();
        }
        return instance;
    }

    public void addListener(QBSubscribeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(QBSubscribeListener listener) {
        listeners.remove(listener);
    }

    public boolean isSubscribedToPushes() {
        return subscribed;
    }

    /** Stand-in internal, called by SubscribeService. */
    void subscriptionDeleted() {
        subscribed = false;
        for (QBSubscribeListener listener : listeners) {
            listener.onSubscriptionDeleted(true);
        }
    }

    public interface QBSubscribeListener {
        void onSubscriptionCreated();

        void onSubscriptionError(Exception e, int resultCode);

        void onSubscriptionDeleted(boolean success);
    }
}
