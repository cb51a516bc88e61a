// Stand-in for QBPushManager of the QuickBlox SDK (com.quickblox.messages.services), written from the
// app's callers. Push notifications come through a device service (Google Play services), which this
// process does not have, so this is a plain stand-in: nothing subscribes this device, so no listener
// is ever told anything.
package com.quickblox.messages.services;

public class QBPushManager {

    private static QBPushManager instance;

    public static synchronized QBPushManager getInstance() {
        if (instance == null) {
            instance = new QBPushManager();
        }
        return instance;
    }

    public void addListener(QBSubscribeListener listener) {
    }

    public void removeListener(QBSubscribeListener listener) {
    }

    public boolean isSubscribedToPushes() {
        // Always false in this stub; the SDK answers whether this device holds a push
        // subscription.
        return false;
    }

    public interface QBSubscribeListener {
        void onSubscriptionCreated();

        void onSubscriptionError(Exception e, int resultCode);

        void onSubscriptionDeleted(boolean success);
    }
}
