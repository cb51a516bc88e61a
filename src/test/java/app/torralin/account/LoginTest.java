/*
 * Signs in through the login screen. One test checks what a successful login stores: the token,
 * the subscriber flag and the chat account id, login and password. The other checks the form's
 * checks for empty fields, then the server's refusal of a wrong password. login, tap, type and
 * waitFor come from AppTestBase, and token() reads the stored token.
 */
package app.torralin.account;

import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import app.torralin.Activity.LoginActivity;
import app.torralin.AppTestBase;
import app.torralin.Manager.PreferenceManager;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging in through the login screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordStoresTokenUserTypeAndChatAccountAndOpensMain() {
        // somchai is a subscriber in the seed data, with chat user 9003.
        login("somchai", "somchai1234");
        PreferenceManager prefs = PreferenceManager.getInstance();
        assertFalse(token().isEmpty());
        assertTrue(prefs.isSubscriber());
        assertEquals(9003, prefs.getQBUserId());
        assertEquals("torralin_somchai", prefs.getQBUserLogin());
        assertEquals("qb-somchai-1234", prefs.getQBUserPass());

        // A stored token would send LoginActivity straight to main, so clearing it makes the next
        // login go through the form again. The chat account values are not cleared; the admin's
        // values replace them.
        prefs.setToken(null); // as on another phone
        login("admin", "admin1234");
        assertFalse(prefs.isSubscriber());
        assertEquals(9001, prefs.getQBUserId());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndAWrongPasswordShowsTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.et_user_name);
        EditText password = login.findViewById(R.id.et_password);

        // With both fields empty, each field gets its own error and no request is sent.
        tap(login.findViewById(R.id.btn_login));
        assertEquals("กรุณากรอก Username", String.valueOf(user.getError()));
        assertEquals("กรุณากรอก Password", String.valueOf(password.getError()));

        // Once the user name is filled in, its error clears and only the password's error stays.
        type(user, "somchai");
        tap(login.findViewById(R.id.btn_login));
        assertNull(user.getError());
        assertEquals("กรุณากรอก Password", String.valueOf(password.getError()));

        type(password, "wrong-password");
        tap(login.findViewById(R.id.btn_login));
        // The refusal arrives asynchronously from the server, so the toast has to be awaited.
        waitFor("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง", ShadowToast.getTextOfLatestToast());
        // After the refusal, the form is shown again and the progress panel hidden. An empty
        // string, not null, means no token was stored, and no screen was started.
        assertEquals(View.VISIBLE, login.findViewById(R.id.pln_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.progress_panel).getVisibility());
        assertEquals("", token());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
