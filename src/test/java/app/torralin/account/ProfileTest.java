/*
 * Checks the profile section in MainActivity's drawer and its edit screen, ManageProfileActivity.
 * The first test sets a second address line on the server, checks the profile's shown fields, and
 * edits the nick name. It also hands the form a PNG as if picked from the chooser, then checks on
 * the server the saved address and the uploaded picture's bytes. The second test ends the session
 * on the server and checks that both the form's save and a reopened profile show the server's
 * refusal. openProfile waits until the profile has loaded, which is when its fab shows.
 */
package app.torralin.account;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.torralin.Activity.ManageProfileActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;


/** The profile section shows the user, and its edit screen saves changes and a picture. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileShowsTheUserAndSavesAnEditWithANewPicture() throws Exception {
        MainActivity main = login("somchai", "somchai1234");
        // Sets address_2 directly through the server, so the edit below has two address lines to
        // merge; the Thai text is URL-encoded for the query string.
        ask("profile/updateProfile?address_2=" + URLEncoder.encode("ตำบลในเมือง", "UTF-8"), token());
        View profile = openProfile(main);
        String shown = screenText(profile);
        // These are somchai's seed fields as the profile section shows them.
        for (String text : new String[]{"สมชาย ดีมาก", "ร้านสมชายการค้า", "0822222222", "ขอนแก่น", "ไทย"}) {
            assertTrue(shown, shown.contains(text));
        }

        tap(profile.findViewById(R.id.fab));
        ManageProfileActivity form = next(main, ManageProfileActivity.class);
        waitFor("form loaded", () -> form.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        // When editing an existing user, the form hides the user name and password fields.
        assertEquals(View.GONE, form.findViewById(R.id.layout_username_password).getVisibility());
        assertTrue(screenText(form.findViewById(R.id.sl_state)).contains("ขอนแก่น"));
        type(form.findViewById(R.id.et_nick_name), "ชายกลาง");

        // The bytes of this file are compared below with the picture the server stores.
        File png = png();
        tap(form.findViewById(R.id.btn_camera));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // Hands the chooser's result back to the form as if the user had picked this file's URI.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        save(form, "saving");
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Brings main back after the form closes, so the profile section can reload and show the
        // new nick name.
        returnTo(main, form);
        waitFor("new nick name", () -> screenText(openedProfile(main)).contains("ชายกลาง"));

        // The two address lines, shown in one field, are saved as one line with a space between.
        JsonObject saved = ask("profile/getProfileDetail", token()).getAsJsonObject("data");
        // The first line from the seed and the address_2 set above, joined with one space.
        assertEquals("45/1 หมู่ 3 ถนนมิตรภาพ ตำบลในเมือง", saved.get("address_1").getAsString());
        String photo = saved.get("profile_photo").getAsString();
        try (InputStream in = new URL(photo).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anEndedSessionShowsTheServersErrorOnTheProfileAndItsEdit() throws Exception {
        // The session is ended only after the form has loaded, so the form still shows and only
        // its save is refused.
        MainActivity main = login("malee", "malee1234");
        View profile = openProfile(main);
        tap(profile.findViewById(R.id.fab));
        ManageProfileActivity form = next(main, ManageProfileActivity.class);
        waitFor("form", () -> form.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);

        ask("authen/logout", token()); // the session ends on the server
        tap(form.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("refusal", () -> "กรุณาเข้าสู่ระบบ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // Without this reset, the toast from the form's refusal would satisfy the next wait at
        // once.
        ShadowToast.reset();
        drawer(main, R.id.menu_profile);
        waitFor("refusal", () -> "กรุณาเข้าสู่ระบบ".equals(ShadowToast.getTextOfLatestToast()));
        View again = openedProfile(main);
        // When loading fails, the profile section hides its content and its edit button.
        assertEquals(View.GONE, again.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.fab).getVisibility());
    }

    private static View openProfile(MainActivity main) {
        drawer(main, R.id.menu_profile);
        waitFor("profile", () -> openedProfile(main).findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        return openedProfile(main);
    }

    /**
     * shown comes from AppTestBase; its view is the section currently shown in main.
     */
    private static View openedProfile(MainActivity main) {
        return shown(main).getView();
    }
}
