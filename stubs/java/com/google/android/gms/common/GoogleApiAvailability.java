// Stand-in for GoogleApiAvailability (com.google.android.gms:play-services-base). Google Play services is
// a device service; this plain stand-in only names its status codes.
package com.google.android.gms.common;

/**
 * Turns a Play services status code (ConnectionResult's numbers) into its name.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private static final String[] NAMES = {
            "SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED",
            "SIGN_IN_REQUIRED", "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR",
            "INTERNAL_ERROR", "SERVICE_INVALID", "DEVELOPER_ERROR", "LICENSE_CHECK_FAILED"};

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public String getErrorString(int errorCode) {
        if (errorCode >= 0 && errorCode < NAMES.length)
            return NAMES[errorCode];
        return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
