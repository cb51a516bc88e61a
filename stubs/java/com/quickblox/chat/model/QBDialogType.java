// Stand-in for QBDialogType of the QuickBlox SDK (com.quickblox.chat.model), written from the app's
// callers: the app makes only private dialogs (two occupants).
package com.quickblox.chat.model;

public enum QBDialogType {
    /**
     * Only PRIVATE in this stub; the SDK's enum also has GROUP and PUBLIC_GROUP.
     */
    PRIVATE
}
