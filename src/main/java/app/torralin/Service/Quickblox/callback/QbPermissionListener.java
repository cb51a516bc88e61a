/*
 * Callback reporting whether a requested permission was granted or denied.
 */
package app.torralin.Service.Quickblox.callback;

public interface QbPermissionListener {
    void onGranted();
    void onDenied();
}
