// Stand-in for QBSettings of the QuickBlox SDK (com.quickblox.auth.session), written from the app's
// callers: the application's credentials and endpoints. The stand-in's backend runs inside the app's
// process (InMemoryBackend), so nothing is sent anywhere and the settings are not kept.
package com.quickblox.auth.session;

import android.content.Context;

import com.quickblox.core.ServiceZone;

public class QBSettings {

    private static QBSettings instance;

    public static synchronized QBSettings getInstance() {
        if (instance == null) {
            instance = new QBSettings();
        }
        return instance;
    }

    public QBSettings init(Context context, String applicationId, String authorizationKey, String authorizationSecret) {
        return this;
    }

    public QBSettings setAccountKey(String accountKey) {
        return this;
    }

    public QBSettings setEndpoints(String apiEndpoint, String chatEndpoint, ServiceZone zone) {
        return this;
    }

    public QBSettings setZone(ServiceZone zone) {
        return this;
    }
}
