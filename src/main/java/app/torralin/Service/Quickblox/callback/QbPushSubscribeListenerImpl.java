/*
 * Gives QBPushManager.QBSubscribeListener empty bodies for all three callbacks, so using it
 * directly ignores every subscription event.
 */
package app.torralin.Service.Quickblox.callback;

import com.quickblox.messages.services.QBPushManager;

/**
 * No-op push subscription listener: subclass it and override only what you need.
 */
public class QbPushSubscribeListenerImpl implements QBPushManager.QBSubscribeListener {

    @Override
    public void onSubscriptionCreated() {

    }

    @Override
    public void onSubscriptionError(Exception e, int resultCode) {

    }

    @Override
    public void onSubscriptionDeleted(boolean success) {

    }
}
