// Stand-in for GoogleApiAvailability (com.google.android.gms:play-services-base). Google Play services is
// a device service; this plain stand-in only shows a status code as text.
package com.google.android.gms.common;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public String getErrorString(int errorCode) {
        return "Play services status " + errorCode;
    }
}
