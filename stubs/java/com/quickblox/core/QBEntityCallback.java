// Stand-in for QBEntityCallback of the QuickBlox SDK (com.quickblox.core), written from the app's
// callers: the answer to an SDK request, given on the main thread.
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;

/**
 * One of the two methods is called once per request.
 */
public interface QBEntityCallback<T> {

    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
