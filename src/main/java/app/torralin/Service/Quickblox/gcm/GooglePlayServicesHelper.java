package app.torralin.Service.Quickblox.gcm;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Tells whether Google Play services, which delivers pushes, is installed on the device.
 */
public class GooglePlayServicesHelper {
    private static final String TAG = GooglePlayServicesHelper.class.getSimpleName();
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * Only logs when it is missing: the app works without pushes.
     */
    public boolean checkPlayServicesAvailable(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Google Play services is not installed; no pushes on this device");
            return false;
        }
    }
}
