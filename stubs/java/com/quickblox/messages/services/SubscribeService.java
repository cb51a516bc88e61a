// Stand-in for SubscribeService of the QuickBlox SDK (com.quickblox.messages.services), written from
// the app's callers. Push subscription belongs to a device service (Google Play services), so this is
// a plain stand-in: there is never a subscription to remove.
package com.quickblox.messages.services;

import android.content.Context;

public class SubscribeService {

    public static void unSubscribeFromPushes(Context context) {
    }
}
