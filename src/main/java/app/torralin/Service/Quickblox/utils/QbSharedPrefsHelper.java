/*
 * QbSharedPrefsHelper is a lazily created singleton over one SharedPreferences file, opened once
 * when the instance is built. saveQbUser writes the three keys and removeQbUser deletes them, both
 * through apply. getQbUser rebuilds a QBUser only if the id key exists.
 */
package app.torralin.Service.Quickblox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.torralin.Helper.Contextor;

import com.quickblox.users.model.QBUser;

/**
 * Keeps the chat user (id, login, password) in the private "qb_preference" file, so the chat can be
 * logged in again later. Contextor must hold a context before the first getInstance.
 */
public class QbSharedPrefsHelper {
    private static final String QB_USER_ID = "qb_user_id";
    private static final String QB_USER_LOGIN = "qb_user_login";
    private static final String QB_USER_PASSWORD = "qb_user_password";

    private static QbSharedPrefsHelper instance;
    private final SharedPreferences prefs = Contextor.getInstance().getContext()
            .getSharedPreferences("qb_preference", Context.MODE_PRIVATE);

    public static synchronized QbSharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new QbSharedPrefsHelper();
        }
        return instance;
    }

    public void saveQbUser(QBUser qbUser) {
        // apply updates memory at once and writes to disk in the background, so getQbUser sees the
        // values immediately.
        prefs.edit()
                .putInt(QB_USER_ID, qbUser.getId())
                .putString(QB_USER_LOGIN, qbUser.getLogin())
                .putString(QB_USER_PASSWORD, qbUser.getPassword())
                .apply();
    }

    public void removeQbUser() {
        prefs.edit().remove(QB_USER_ID).remove(QB_USER_LOGIN).remove(QB_USER_PASSWORD).apply();
    }

    /**
     * Null when no user is saved.
     */
    public QBUser getQbUser() {
        // Only the id key decides presence; a login or password saved as null comes back as null.
        if (!prefs.contains(QB_USER_ID)) {
            return null;
        }
        QBUser qbUser = new QBUser();
        // The default 0 is never used, since the id key was checked above.
        qbUser.setId(prefs.getInt(QB_USER_ID, 0));
        qbUser.setLogin(prefs.getString(QB_USER_LOGIN, null));
        qbUser.setPassword(prefs.getString(QB_USER_PASSWORD, null));
        return qbUser;
    }
}
