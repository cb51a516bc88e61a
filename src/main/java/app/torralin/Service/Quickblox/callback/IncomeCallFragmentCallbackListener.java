/*
 * Callbacks for accepting or rejecting the current call session.
 */
package app.torralin.Service.Quickblox.callback;

public interface IncomeCallFragmentCallbackListener {

    void onAcceptCurrentSession();

    void onRejectCurrentSession();

}
