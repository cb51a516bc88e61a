/*
 * Opens the registration form from the login screen and fills it with fill. It picks a country and
 * a state through the picker screens with pick, and either saves or taps confirm. The first test
 * registers nida and logs in as her. The second test steps through the form's own checks: required
 * fields, the state a country with states needs, the eight-character minimum, matching passwords,
 * and finally the server's refusal of a taken user name. openForm grants the storage permissions
 * before the form opens and waits until its countries have loaded.
 */
package app.torralin.account;

import static app.torralin.account.Steps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.ManageProfileActivity;
import app.torralin.Activity.SearchCountryActivity;
import app.torralin.Activity.SearchStateActivity;
import app.torralin.AppTestBase;
import app.torralin.Manager.PreferenceManager;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login screen, then logging in as the new user. */
public class RegisterTest extends AppTestBase {

    @Test
    public void newUserRegistersWithCountryAndStateAndCanLogIn() {
        ManageProfileActivity form = openForm();
        fill(form, "nida", "nida12345", "nida12345");
        // The state selector stays disabled until the chosen country's states have loaded, hence
        // the wait before picking one.
        pick(form, R.id.sl_country, SearchCountryActivity.class, "ไทย");
        waitFor("states", () -> form.findViewById(R.id.sl_state).isEnabled());
        pick(form, R.id.sl_state, SearchStateActivity.class, "เชียงใหม่");
        assertTrue(screenText(form.findViewById(R.id.sl_state)).contains("เชียงใหม่"));

        save(form, "registration");

        // The newly registered user can log in and is stored as a subscriber.
        login("nida", "nida12345");
        assertTrue(PreferenceManager.getInstance().isSubscriber());
    }

    @Test
    public void formChecksRequiredFieldsPasswordRulesAndShowsTheServersRefusal() {
        ManageProfileActivity form = openForm();
        // On an empty submit, the form shows a toast and an error on each required field. The
        // empty password fails the length rule, not a "required" rule.
        tap(form.findViewById(R.id.btn_confirm));
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.et_display_name, R.id.et_phone, R.id.et_username}) {
            assertEquals("จำเป็นต้องกรอก", error(form.findViewById(id)));
        }
        assertEquals("จำเป็นต้องกรอก", error(form.findViewById(R.id.sl_country)));
        assertEquals("รหัสผ่านต้องมีอย่างน้อย 8 ตัวอักษร", error(form.findViewById(R.id.et_password)));

        // A country with states needs a state.
        fill(form, "somchai", "short", "short");
        // Laos has states, so once it is picked, the state becomes required.
        pick(form, R.id.sl_country, SearchCountryActivity.class, "ลาว");
        waitFor("states", () -> form.findViewById(R.id.sl_state).isEnabled());
        tap(form.findViewById(R.id.btn_confirm));
        assertEquals("จำเป็นต้องกรอก", error(form.findViewById(R.id.sl_state)));
        // Picking a country clears its error.
        assertNull(error(form.findViewById(R.id.sl_country)));
        // "short" has five characters, fewer than the eight required.
        assertEquals("รหัสผ่านต้องมีอย่างน้อย 8 ตัวอักษร", error(form.findViewById(R.id.et_password)));

        pick(form, R.id.sl_state, SearchStateActivity.class, "หลวงพระบาง");
        // "longenough" has ten characters and passes the length rule, but the confirmation
        // differs, so the error moves to the confirm field.
        fill(form, "somchai", "longenough", "different1");
        tap(form.findViewById(R.id.btn_confirm));
        assertNull(error(form.findViewById(R.id.et_password)));
        assertEquals("รหัสผ่านไม่ตรงกัน", error(form.findViewById(R.id.et_confirm_password)));

        // The user name is taken: the server's refusal shows and the form stays.
        fill(form, "somchai", "longenough", "longenough");
        tap(form.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("the server's answer", () -> "ชื่อผู้ใช้นี้มีอยู่แล้ว".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    private static ManageProfileActivity openForm() {
        // Storage access was allowed before, so the form asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_register));
        ManageProfileActivity form = next(login, ManageProfileActivity.class);
        waitFor("countries", () -> form.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        // Registration shows the user name and password fields, and the state field stays hidden
        // until a country is chosen.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_username_password).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.lo_state).getVisibility());
        return form;
    }

    /**
     * Fills every field with the same personal data; only the user name and the two passwords vary
     * between calls.
     */
    private static void fill(ManageProfileActivity form, String username, String password, String again) {
        type(form.findViewById(R.id.et_display_name), "นิดา");
        type(form.findViewById(R.id.et_nick_name), "นิด");
        type(form.findViewById(R.id.et_first_name), "นิดา");
        type(form.findViewById(R.id.et_last_name), "ใจงาม");
        type(form.findViewById(R.id.et_address), "7 ถนนห้วยแก้ว");
        type(form.findViewById(R.id.et_post_code), "50200");
        type(form.findViewById(R.id.et_phone), "0844444444");
        type(form.findViewById(R.id.et_username), username);
        type(form.findViewById(R.id.et_password), password);
        type(form.findViewById(R.id.et_confirm_password), again);
    }

    /** Taps the selector, picks the row in the picker it opens, and hands the pick back. */
    static void pick(ManageProfileActivity form, int selector, Class<? extends Activity> picker, String row) {
        tap(form.findViewById(selector));
        Activity screen = next(form, picker);
        // Unlike Admin.pick, this does not wait for the picker's rows to load, so its list must
        // already hold them when the picker opens.
        tapRow(screen.findViewById(R.id.list_view), row);
        returnTo(form, screen);
    }
}
