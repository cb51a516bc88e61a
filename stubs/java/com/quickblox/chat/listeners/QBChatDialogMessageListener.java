// Stand-in for QBChatDialogMessageListener of the QuickBlox SDK (com.quickblox.chat.listeners), written
// from the app's callers: hears each message sent to a dialog it was added to, on the main thread.
package com.quickblox.chat.listeners;

import com.quickblox.chat.model.QBChatMessage;

public interface QBChatDialogMessageListener {

    /**
     * The SDK's interface also declares processError; this one has only processMessage.
     */
    void processMessage(String dialogId, QBChatMessage message, Integer senderId);
}
