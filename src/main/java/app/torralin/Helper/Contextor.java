package app.torralin.Helper;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. MainApplication calls
 * init before anything reads it.
 */
public class Contextor {

    private static Contextor instance;
    private Context mContext;

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    private Contextor() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
