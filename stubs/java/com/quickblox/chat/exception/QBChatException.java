// Stand-in for QBChatException of the QuickBlox SDK (com.quickblox.chat.exception), written from the
// app's callers: only the type of a listener's error parameter; this stand-in raises none.
package com.quickblox.chat.exception;

public class QBChatException extends Exception {
}
