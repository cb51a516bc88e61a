// Stand-in for QBSystemMessageListener of the QuickBlox SDK (com.quickblox.chat.listeners), written
// from the app's callers: hears the system messages other users send to the logged-in chat user.
package com.quickblox.chat.listeners;

import com.quickblox.chat.exception.QBChatException;
import com.quickblox.chat.model.QBChatMessage;

public interface QBSystemMessageListener {

    void processMessage(QBChatMessage message);

    void processError(QBChatException exception, QBChatMessage message);
}
