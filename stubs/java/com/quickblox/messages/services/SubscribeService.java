// Stand-in for SubscribeService of the QuickBlox SDK (com.quickblox.messages.services), written from
// the app's callers. Push subscription belongs to a device service (Google Play services), so this is
// a plain stand-in: unsubscribing drops the flag and tells QBPushManager's listeners, on the main
// thread.
package com.quickblox.messages.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SubscribeService {

    public static void unSubscribeFromPushes(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QBPushManager.getInstance().subscriptionDeleted();
            }
        });
    }
}
