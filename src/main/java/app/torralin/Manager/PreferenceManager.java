/*
 * Holds app-wide settings in one lazily built instance backed by a private SharedPreferences file
 * named preference, plus a cart list kept only in memory. Setters write through one shared editor
 * and apply at once, so values read back through the matching getter straight away. Absent keys
 * fall back to defaults: empty string for token and locale, false for flags, null for chat strings
 * and -1 for chat ids. clearQbData resets the chat keys together while leaving token, locale and
 * subscriber flag in place.
 */
package app.torralin.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import app.torralin.Helper.Contextor;
import app.torralin.Model.CartItem;

import java.util.List;

public class PreferenceManager {
    private static PreferenceManager instance;
    /**
     * Kept only in this field and never written to preferences.
     */
    private List<CartItem> cartItemDao;
    /**
     * Field initializers run in order when the instance is built, so the context is read first and
     * then used to open the file; a null context would throw NullPointerException here.
     */
    private Context mContext = Contextor.getInstance().getContext();
    private SharedPreferences prefs = mContext.getSharedPreferences("preference", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every setter, so pending edits from any setter go out on the next
     * apply.
     */
    private SharedPreferences.Editor editor = prefs.edit();

    /**
     * Builds the instance on the first call and returns that same object afterward.
     */
    public static PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
        }
        return instance;
    }

    private PreferenceManager() {
    }

    public List<CartItem> getCartItemDao() {
        return cartItemDao;
    }

    public void setCartItemDao(List<CartItem> cartItemDao) {
        this.cartItemDao = cartItemDao;
    }

    /**
     * Returns empty string, not null, when no token is stored.
     */
    public String getToken() {
        return prefs.getString("Token", "");
    }

    /**
     * Passing null removes the key, so getToken goes back to returning empty string.
     */
    public void setToken(String token) {
        if (token == null) {
            editor.remove("Token");
        } else {
            editor.putString("Token", token);
        }
        editor.apply();
    }

    public boolean isSubscriber() {
        return prefs.getBoolean("IsSubscriber", false);
    }

    public void setIsSubscriber(boolean isSubscriber) {
        editor.putBoolean("IsSubscriber", isSubscriber);
        editor.apply();
    }

    public String getLocale() {
        return prefs.getString("Locale", "");
    }

    public void setLocale(String locale) {
        editor.putString("Locale", locale);
        editor.apply();
    }

    public void setGolbalListCartItem(List<CartItem> cartItem) {

    }

    public boolean getIsMenuSelect(){
        return prefs.getBoolean("isMenuSelect", false);
    }

    public void setSubscriverChatDialogId(String dialogId){
        editor.putString("subscriber_dialog_id", dialogId);
        editor.apply();
    }

    public String getSubscriberChatDialogId() {
        // Defaults to null, unlike token and locale, so callers can tell absent from stored.
        return prefs.getString("subscriber_dialog_id", null);
    }

    public void setQBUserId(int qbUserId) {
        editor.putInt("qb_user_id", qbUserId);
        editor.apply();
    }

    public String getQBUserLogin() {
        return prefs.getString("qb_user_login", null);
    }

    public void setQBUserLogin(String qbUserLogin) {
        editor.putString("qb_user_login", qbUserLogin);
        editor.apply();
    }

    public String getQBUserPass() {
        return prefs.getString("qb_user_pass", null);
    }

    public void setQBUserPass(String qbUserPass) {
        editor.putString("qb_user_pass", qbUserPass);
        editor.apply();
    }

    /**
     * -1 stands for no stored id; setQBUserId writes the same key.
     */
    public int getQBUserId() {
        return prefs.getInt("qb_user_id", -1);
    }

    public void setAdminChatId(int adminId) {
        editor.putInt("qb_admin_chat_id", adminId);
        editor.apply();
    }

    public int getAdminChatId() {
        return prefs.getInt("qb_admin_chat_id", -1);
    }

    /**
     * After this the chat ids read -1 and the chat login, password and dialog id read null.
     */
    public void clearQbData() {
        editor.remove("qb_admin_chat_id");
        editor.remove("qb_user_id");
        editor.remove("qb_user_pass");
        editor.remove("qb_user_login");
        editor.remove("subscriber_dialog_id");
        editor.apply();
        // commit writes the same edits synchronously and returns whether the write succeeded.
        editor.commit();
    }
}
