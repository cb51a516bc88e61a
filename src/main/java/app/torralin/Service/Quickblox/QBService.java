/*
 * Configures the QuickBlox SDK and logs users in through one lazily created shared instance.
 * `init` must run first: it stores the context, reads `qb_config.json` from assets, applies
 * credentials and endpoints, and adds session and push listeners that only log or toast. `login`
 * and `restoreChat` go through `ChatHelper`. On success they start the call service using the
 * context kept by `init`. On failure they retry every three seconds for as long as a token is
 * stored. `registerGCMBoardCastReceiver` and `unregisterGCMBoardCastReceiver` attach and remove a
 * local receiver that only logs push events.
 */
package app.torralin.Service.Quickblox;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import app.torralin.Manager.PreferenceManager;
import app.torralin.Model.UserQB;
import app.torralin.Service.Quickblox.Model.QbConfigs;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.gcm.GooglePlayServicesHelper;
import app.torralin.Service.Quickblox.service.QbCallService;
import app.torralin.Service.Quickblox.utils.QbSharedPrefsHelper;
import app.torralin.Utils.AssetsUtils;
import app.torralin.Utils.Toaster;
import app.torralin.Utils.constant.GcmConsts;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.quickblox.auth.session.QBSession;
import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.auth.session.QBSessionParameters;
import com.quickblox.auth.session.QBSettings;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.ServiceZone;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.messages.services.QBPushManager;
import com.quickblox.ui.kit.chatmessage.adapter.utils.network.QBRestRequestExecutor;
import com.quickblox.users.model.QBUser;

public class QBService {
    public static final String USER_LOGIN_FIELD_NAME = "user_login";
    public static final String USER_PASSWORD_FIELD_NAME = "user_password";
    public static final String TAG = QBService.class.getSimpleName();

    private QbConfigs configs;
    private Context context;
    private GooglePlayServicesHelper googlePlayServicesHelper;
    private QBRestRequestExecutor requestExecutor;
    private static QBService instance;

    /**
     * Only logs incoming push events. When the message extra is missing or empty, it logs the
     * placeholder from `GcmConsts` instead.
     */
    private BroadcastReceiver pushBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notificationMessage = intent.getStringExtra(GcmConsts.EXTRA_GCM_MESSAGE);
            if (TextUtils.isEmpty(notificationMessage)){
                notificationMessage = GcmConsts.EMPTY_GCM_MESSAGE;
            }
            Log.i(TAG, "Receiving event " + GcmConsts.ACTION_NEW_GCM_EVENT + " with data: " + notificationMessage);
        }
    };

    /**
     * Every caller gets the same instance, so the context, configs and executor set on it are
     * shared by all of them.
     */
    public static QBService getInstance(){
        if(instance == null){
            instance = new QBService();
        }
        return instance;
    }

    /**
     * If the asset text is empty, nothing is configured and the helper stays null. Any exception
     * is printed and swallowed, so setup can stop partway, for example after the session listener
     * but before the push listener.
     */
    public void init(Context context){
        try {
            Gson gson = new Gson();
            // The context is stored before anything else because `initCredentials` and the success
            // callbacks of `login` and `restoreChat` read this field rather than taking a context
            // argument.
            this.context = context;
            String configString = AssetsUtils.getJsonAsString("qb_config.json", context);
            if (!TextUtils.isEmpty(configString)) {
                configs = gson.fromJson(configString, QbConfigs.class);
                googlePlayServicesHelper = new GooglePlayServicesHelper();

                initQBSessionManager();
                initCredentials();
                initPushManager();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    public Context getContext(){
        return context;
    }

    /**
     * The listener only writes log lines. It does not react to expiry or deletion.
     */
    private void initQBSessionManager() {
        QBSessionManager.getInstance().addListener(new QBSessionManager.QBSessionListener() {
            @Override
            public void onSessionCreated(QBSession qbSession) {
                Log.d(TAG, "Session Created");
            }

            @Override
            public void onSessionUpdated(QBSessionParameters qbSessionParameters) {
                Log.d(TAG, "Session Updated");
            }

            @Override
            public void onSessionDeleted() {
                Log.d(TAG, "Session Deleted");
            }

            @Override
            public void onSessionRestored(QBSession qbSession) {
                Log.d(TAG, "Session Restored");
            }

            @Override
            public void onSessionExpired() {
                Log.d(TAG, "Session Expired");
            }

            @Override
            public void onProviderSessionExpired(String provider) {
                Log.d(TAG, "Session Expired for provider:" + provider);
            }
        });
    }

    private void initPushManager() {
        QBPushManager.getInstance().addListener(new QBPushManager.QBSubscribeListener() {
            @Override
            public void onSubscriptionCreated(){
                Toaster.shortToast("Subscription Created");
                Log.d(TAG, "SubscriptionCreated");
            }

            @Override
            public void onSubscriptionError(Exception e, int resultCode) {
                Log.d(TAG, "SubscriptionError" + e.getLocalizedMessage());
                // Only non-negative result codes are turned into a readable Play Services error
                // string. For any other code, only the exception message is logged.
                if (resultCode >= 0) {
                    String error =
                            GoogleApiAvailability.getInstance().getErrorString(resultCode);
                    Log.d(TAG, "SubscriptionError playServicesAbility: " + error);
                }
                Toaster.shortToast(e.getLocalizedMessage());
            }

            @Override
            public void onSubscriptionDeleted(boolean success) {

            }
        });
    }

    /**
     * The app id, keys and account key are always applied. The endpoints and zone are overridden
     * only when both the API domain and the chat domain are non-empty; if either is empty, the SDK
     * keeps its default endpoints.
     */
    private void initCredentials() {
        if (configs != null) {
            QBSettings.getInstance().init(context, configs.getAppId(), configs.getAuthKey(), configs.getAuthSecret());
            QBSettings.getInstance().setAccountKey(configs.getAccountKey());

            if (!TextUtils.isEmpty(configs.getApiDomain()) && !TextUtils.isEmpty(configs.getChatDomain())) {
                QBSettings.getInstance().setEndpoints(configs.getApiDomain(), configs.getChatDomain(), ServiceZone.PRODUCTION);
                QBSettings.getInstance().setZone(ServiceZone.PRODUCTION);
            }
        }
    }

    /**
     * The user is read from `QbSharedPrefsHelper`, not passed in. A successful `login` must
     * therefore save the user before this runs.
     */
    public void startCallService(Context context){
        Log.e(TAG,"Service : starting Call service");
        QbCallService.start(context, QbSharedPrefsHelper.getInstance().getQbUser());
    }

    /**
     * A null user or an empty login makes this a no-op. The id, login and password are copied into
     * a new `QBUser` for `ChatHelper`.
     */
    public void login(final UserQB userQB){
        if(userQB != null && !TextUtils.isEmpty(userQB.getLogin())){
            final QBUser qbUser = new QBUser();
            qbUser.setId(userQB.getId());
            qbUser.setLogin(userQB.getLogin());
            qbUser.setPassword(userQB.getPass());

            ChatHelper.getInstance().login(qbUser, new QBEntityCallback<Void>() {
                @Override
                public void onSuccess(Void result, Bundle bundle) {
                    Log.i(TAG," QB LOGIN SUCCESS ");
                    // The user is saved before `startCallService` because that method reads the
                    // user back from preferences.
                    QbSharedPrefsHelper.getInstance().saveQbUser(qbUser);
                    startCallService(context);
                }

                @Override
                public void onError(QBResponseException e) {
                    Log.e(TAG," QB LOGIN FAIL : "+e.getMessage());
                    e.printStackTrace();
                    // A `Handler` built with no arguments uses the looper of the current thread.
                    // The error callback must therefore run on a thread that has one, or the
                    // constructor throws.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry only happens while the stored token is non-empty. With a
                            // token present, it calls `login` again every 3000 ms with no limit.
                            // Once the token is empty, the chain stops.
                            if(!TextUtils.isEmpty(PreferenceManager.getInstance().getToken())){
                                login(userQB);
                            }
                        }
                    },3000);
                }
            });
        }
    }

    /**
     * Logs into chat with an existing `QBUser` and starts the call service on success. It uses the
     * same 3000 ms retry, which continues only while a token is stored.
     */
    public void restoreChat(final QBUser qbUser){
        ChatHelper.getInstance().loginToChat(qbUser, new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Bundle bundle) {
                startCallService(context);
                Log.i(TAG," QB RESTORE SUCCESS ");
            }

            @Override
            public void onError(QBResponseException e) {
                Log.e(TAG," QB RESTORE FAIL : "+e.getMessage());
                e.printStackTrace();
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(PreferenceManager.getInstance().getToken())){
                            restoreChat(qbUser);
                        }
                    }
                },3000);
            }
        });
    }

    /**
     * Requires `init` to have loaded a config; otherwise the helper is null and the call ends in
     * the catch block without registering. Each registration should be paired with
     * `unregisterGCMBoardCastReceiver` on the same activity.
     */
    public void registerGCMBoardCastReceiver(Activity activity){
        try {
            googlePlayServicesHelper.checkPlayServicesAvailable(activity);
            LocalBroadcastManager.getInstance(activity).registerReceiver(pushBroadcastReceiver,
                    new IntentFilter(GcmConsts.ACTION_NEW_GCM_EVENT));
        }catch (Exception e){e.printStackTrace();}
    }

    public void unregisterGCMBoardCastReceiver(Activity activity){
        try {
            // Unregistering a receiver that was never registered throws. The exception is caught
            // and printed here.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(pushBroadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent callers cannot create two executors. The assignment
     * expression both stores and returns the new executor on the first call.
     */
    public synchronized QBRestRequestExecutor getQbResRequestExecutor() {
        return requestExecutor == null ?
                requestExecutor = new QBRestRequestExecutor() :
                requestExecutor;
    }

}
