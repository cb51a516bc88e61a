// Stand-in for QBRestRequestExecutor of the QuickBlox UI kit
// (com.quickblox.ui.kit.chatmessage.adapter.utils.network), written from the app's callers: the app
// only creates one and holds it (QBService.getQbResRequestExecutor) and calls nothing on it, so this
// is a plain stand-in with no members.
package com.quickblox.ui.kit.chatmessage.adapter.utils.network;

public class QBRestRequestExecutor {
}
