/*
 * Ends a session in two ways: from MainActivity's drawer and from ProfileActivity's logout button.
 * Each confirms the dialog and waits for the screen to finish. The test then checks that the
 * stored token and chat account were cleared and that the old token no longer works on the server.
 * A third test ends the session on the server first, so the app's own logout is refused and
 * everything stays stored.
 */
package app.torralin.account;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.ProfileActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.Manager.PreferenceManager;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logging out from the drawer, and ProfileActivity's logout: the session ends on the server and here. */
public class LogoutTest extends AppTestBase {

    @Test
    public void drawerLogoutEndsTheSessionClearsChatDataAndReturnsToLogin() throws Exception {
        MainActivity main = login("somchai", "somchai1234");
        // Kept so the test can ask the server afterwards whether this token still works.
        String session = token();
        drawer(main, R.id.menu_logout);
        confirm();
        waitFor("logout", main::isFinishing);
        next(main, LoginActivity.class);

        PreferenceManager prefs = PreferenceManager.getInstance();
        assertEquals("", token());
        // A chat user id of -1 and null login and password are what a cleared chat account reads
        // as.
        assertEquals(-1, prefs.getQBUserId());
        assertNull(prefs.getQBUserLogin());
        assertNull(prefs.getQBUserPass());
        // The server refuses the old token with its "please sign in" error, which shows the
        // session ended there too.
        assertEquals("กรุณาเข้าสู่ระบบ", ask("profile/getProfileDetail", session).get("error").getAsString());
    }

    @Test
    public void profileScreenShowsItsTitleAndLogsOut() throws Exception {
        login("doctor", "doctor1234");
        String session = token();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("ข้อมูลผู้ใช้", profile.getSupportActionBar().getTitle());
        tap(profile.findViewById(R.id.btn_logout));
        confirm();
        waitFor("logout", profile::isFinishing);
        // ProfileActivity reports the logout back to its caller as RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals("", token());
        assertFalse(ask("profile/getProfileDetail", session).get("success").getAsBoolean());
    }

    @Test
    public void aRefusedLogoutKeepsTheUserSignedInAndShowsWhy() throws Exception {
        MainActivity main = login("malee", "malee1234");
        String session = token();
        // Ending the session on the server first makes the app's own logout request fail.
        ask("authen/logout", session); // the session already ended on the server
        drawer(main, R.id.menu_logout);
        confirm();
        // The refusal only shows as a toast; the screen stays open, and both the token and the
        // chat id are kept.
        waitFor("refusal", () -> "กรุณาเข้าสู่ระบบ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        assertEquals(session, token());
        assertTrue(PreferenceManager.getInstance().getQBUserId() != -1);
    }
}
