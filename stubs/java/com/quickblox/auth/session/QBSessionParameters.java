// Stand-in for QBSessionParameters of the QuickBlox SDK (com.quickblox.auth.session), written from the
// app's callers: only the parameter type of QBSessionListener.onSessionUpdated, which this in-process
// stand-in never calls (its sessions are only created and deleted).
package com.quickblox.auth.session;

public class QBSessionParameters {
}
