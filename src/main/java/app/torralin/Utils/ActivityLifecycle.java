package app.torralin.Utils;

import android.app.Application;

/**
 * The hook MainApplication.onCreate calls once. Nothing in the app reads the activities' state,
 * so there is nothing to follow yet.
 */
public class ActivityLifecycle {

    public static void init(Application application) {
    }
}
