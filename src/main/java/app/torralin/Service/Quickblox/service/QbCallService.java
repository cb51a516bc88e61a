/*
 * QbCallService is a started, unbound service that re-establishes the chat login. start packs the
 * QBUser into the intent. onStartCommand reads it back and calls ChatHelper.loginToChat only when
 * no chat session is live; success is silent and failure is logged.
 */
package app.torralin.Service.Quickblox.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.torralin.Service.Quickblox.callback.QbEntityCallbackImpl;
import app.torralin.Service.Quickblox.chat.ChatHelper;

import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

/**
 * Started after a chat login, it keeps the chat session logged in: each start logs the given user
 * in again when the chat is not logged in. Not sticky, so a user logged out is not brought back by
 * a restart. The call feature that would run here is not part of the app.
 */
public class QbCallService extends Service {
    private static final String TAG = QbCallService.class.getSimpleName();
    /**
     * It is the same key for the putExtra in start and the getSerializableExtra in onStartCommand.
     */
    private static final String EXTRA_QB_USER = "qb_user";

    /**
     * qbUser needs id, login and password; a null user starts nothing.
     */
    public static void start(Context context, QBUser qbUser) {
        if (qbUser != null) {
            Intent intent = new Intent(context, QbCallService.class);
            // The whole QBUser is sent as a Serializable extra, password included, since
            // loginToChat needs it.
            intent.putExtra(EXTRA_QB_USER, qbUser);
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra yields a null user and no login.
        QBUser qbUser = intent != null ? (QBUser) intent.getSerializableExtra(EXTRA_QB_USER) : null;
        // Any live session skips the login, even one for a different user.
        if (qbUser != null && !ChatHelper.getInstance().isLogged()) {
            ChatHelper.getInstance().loginToChat(qbUser, new QbEntityCallbackImpl<Void>() {
                @Override
                public void onError(QBResponseException e) {
                    // Only the failure is logged; no retry happens until the next start.
                    Log.e(TAG, "Chat login failed: " + e.getMessage());
                }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // null means clients cannot bind; the service runs only by startService.
        return null;
    }
}
