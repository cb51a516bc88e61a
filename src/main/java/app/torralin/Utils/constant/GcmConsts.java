/*
 * Holds string constants: an intent extra key, an action name and a placeholder message text.
 */
package app.torralin.Utils.constant;

public interface GcmConsts {
    String EXTRA_GCM_MESSAGE = "message";
    String ACTION_NEW_GCM_EVENT = "new-push-event";
    String EMPTY_GCM_MESSAGE = "empty message";
}
