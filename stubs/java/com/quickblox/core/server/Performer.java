// Stand-in for Performer of the QuickBlox SDK (com.quickblox.core.server), written from the app's
// callers: a request that performAsync runs and answers through a QBEntityCallback.
package com.quickblox.core.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

/**
 * The request runs on the main thread, after the current message, against the in-process backend
 * (InMemoryBackend), and its answer is given there too, as the SDK answers on the main thread. So
 * all of the backend's state is only touched on the main thread.
 */
public class Performer<T> {

    /** The request's work; a QBResponseException is the server's refusal. */
    public interface Request<T> {
        T run() throws QBResponseException;
    }

    private final Request<T> request;

    public Performer(Request<T> request) {
        this.request = request;
    }

    /** callback may be null: the request still runs. */
    public void performAsync(final QBEntityCallback<T> callback) {
        // Unlike the SDK, which does a request's work off the main thread and only answers there,
        // this stub also runs the work on the main thread, so a slow request, such as copying a
        // large upload, holds up the UI.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = request.run();
                } catch (QBResponseException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(result, new Bundle());
                }
            }
        });
    }
}
