// Stand-in for QBDialogType of the QuickBlox SDK (com.quickblox.chat.model), written from the app's
// callers: a private dialog has two occupants, a group dialog more.
package com.quickblox.chat.model;

public enum QBDialogType {
    PRIVATE,
    GROUP
}
