/*
 * Notifications that a call started or stopped, and that its opponent list changed.
 */
package app.torralin.Service.Quickblox.callback;

import com.quickblox.users.model.QBUser;

import java.util.ArrayList;

public interface CurrentCallStateCallback {

    void onCallStarted();

    void onCallStopped();

    void onOpponentsListUpdated(ArrayList<QBUser> newUsers);
}
