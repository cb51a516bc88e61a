/*
 * Keeps a static reference to the running Application. At startup it hands the application context
 * to the Contextor and QBService singletons and registers ActivityLifecycle.
 */
package app.torralin;

import android.app.Application;

import app.torralin.Helper.Contextor;
import app.torralin.Service.Quickblox.QBService;
import app.torralin.Utils.ActivityLifecycle;

public class MainApplication extends Application {

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        Contextor.getInstance().init(getApplicationContext());

        QBService.getInstance().init(getApplicationContext());

        ActivityLifecycle.init(this);
    }

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static synchronized MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
