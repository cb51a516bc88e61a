// Stand-in for QBResponseException of the QuickBlox SDK (com.quickblox.core.exception), written from
// the app's callers: a failed request, its message says why.
package com.quickblox.core.exception;

public class QBResponseException extends Exception {

    /**
     * Only a message in this stub; the SDK's exception also carries the server's list of errors.
     */
    public QBResponseException(String message) {
        super(message);
    }
}
