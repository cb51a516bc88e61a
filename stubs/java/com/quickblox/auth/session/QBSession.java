// Stand-in for QBSession of the QuickBlox SDK (com.quickblox.auth.session), written from the app's
// callers: the session handed to QBSessionManager's listeners. The app reads nothing from it.
package com.quickblox.auth.session;

public class QBSession {
}
