/*
 * `QBEntityCallback` whose success and error methods do nothing. Subclasses override only the
 * outcome they care about.
 */
package app.torralin.Service.Quickblox.callback;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

public class QbEntityCallbackImpl<T> implements QBEntityCallback<T> {


    @Override
    public void onSuccess(T t, Bundle bundle) {

    }

    @Override
    public void onError(QBResponseException e) {

    }
}
