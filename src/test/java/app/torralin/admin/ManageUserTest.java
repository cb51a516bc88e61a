/*
 * Covers the admin's user screens: the doctor and customer lists reached from the drawer, their
 * text search, and the form that creates or edits a customer. The form loads before it can be
 * used, so the tests wait for its content to become visible, and the state picker is enabled only
 * after a country is picked. Steps.ask with the admin token changes and reads users straight
 * through the server API, setting up a case and checking what was saved.
 */
package app.torralin.admin;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.ManageUserActivity;
import app.torralin.Activity.SearchCountryActivity;
import app.torralin.Activity.SearchStateActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The admin's lists of doctors and of customers, their search, and the user screen. */
public class ManageUserTest extends AppTestBase {

    @Test
    public void adminListsByRoleSearchesCreatesAndEditsUsers() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_doctor);
        RecyclerView doctors = main.findViewById(R.id.recycler_view);
        waitFor("doctors", () -> Admin.rows(doctors).contains("หมอวิภา"));
        // Customers are kept out of the doctor list.
        assertFalse(Admin.rows(doctors).contains("สมชาย"));
        // The doctor list offers no create button.
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());

        // drawer switches the main activity to the customer list, which holds no doctors.
        drawer(main, R.id.menu_manage_user);
        RecyclerView users = main.findViewById(R.id.recycler_view);
        waitFor("customers", () -> Admin.rows(users).contains("สมชาย"));
        assertTrue(Admin.rows(users).contains("มาลี"));
        assertFalse(Admin.rows(users).contains("หมอวิภา"));
        textSearch(main, TextSearchActivity.class, "มาลี");
        waitFor("search result", () -> Admin.rows(users).contains("มาลี") && !Admin.rows(users).contains("สมชาย"));

        tap(main.findViewById(R.id.fab));
        ManageUserActivity create = next(main, ManageUserActivity.class);
        waitFor("form", () -> create.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        type(create.findViewById(R.id.et_display_name), "สมหญิง");
        type(create.findViewById(R.id.et_nick_name), "หญิง");
        type(create.findViewById(R.id.et_first_name), "สมหญิง");
        type(create.findViewById(R.id.et_last_name), "รักดี");
        type(create.findViewById(R.id.et_address), "7 ถนนถลาง");
        type(create.findViewById(R.id.et_city), "เมืองภูเก็ต");
        type(create.findViewById(R.id.et_post_code), "83000");
        type(create.findViewById(R.id.et_email), "somying@mail.example");
        type(create.findViewById(R.id.et_phone), "0844444444");
        Admin.pick(create, R.id.sl_country, SearchCountryActivity.class, "ไทย");
        waitFor("states", () -> create.findViewById(R.id.sl_state).isEnabled());
        Admin.pick(create, R.id.sl_state, SearchStateActivity.class, "ภูเก็ต");
        type(create.findViewById(R.id.et_username), "somying");
        type(create.findViewById(R.id.et_password), "somying1234");
        type(create.findViewById(R.id.et_confirm_password), "somying1234");
        save(create, "created");
        returnTo(main, create);
        // The new customer is found by the e-mail the row shows.
        waitFor("new customer listed", () -> Admin.rows(users).contains("somying@mail.example"));

        Admin.tapRow(users, "สมหญิง");
        ManageUserActivity edit = next(main, ManageUserActivity.class);
        waitFor("user loaded", () -> edit.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        // When editing, the username and password section is hidden, and the saved state shows in
        // the form.
        assertEquals(View.GONE, edit.findViewById(R.id.layout_username_password).getVisibility());
        assertTrue(screenText(edit.findViewById(R.id.main_content)).contains("ภูเก็ต"));
        type(edit.findViewById(R.id.et_nick_name), "น้องหญิง");
        save(edit, "saved");
        returnTo(main, edit);
        waitFor("edited customer listed", () -> Admin.rows(users).contains("น้องหญิง"));

        // A user with two address lines is saved with both, a space between, in one line.
        ask("users/updateUserById?id=4&address_2=" + URLEncoder.encode("บ้านโนน", "UTF-8"), token());
        Admin.tapRow(users, "มาลี");
        ManageUserActivity malee = next(main, ManageUserActivity.class);
        waitFor("user loaded", () -> malee.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        // The user is saved without touching the form, so the joining below comes from how the
        // form loads and sends the two lines.
        save(malee, "saved");
        // Read back, address_1 is the first line, one space, then บ้านโนน.
        assertEquals("8 ถนนหลวงพระบาง บ้านโนน", ask("users/getUserDetailById?id=4", token())
                .getAsJsonObject("data").get("address_1").getAsString());
    }

    @Test
    public void newUserNeedsTheFormAStateALongPasswordTwiceAndAFreeName() {
        MainActivity main = Admin.open(R.id.menu_manage_user);
        tap(main.findViewById(R.id.fab));
        ManageUserActivity create = next(main, ManageUserActivity.class);
        waitFor("form", () -> create.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        tap(create.findViewById(R.id.btn_confirm));
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        for (int field : new int[] {R.id.et_display_name, R.id.et_nick_name, R.id.et_first_name,
                R.id.et_last_name, R.id.et_address, R.id.et_post_code, R.id.et_phone,
                R.id.sl_country, R.id.et_username}) {
            // Each of these fields, the country picker among them, shows the same required error.
            assertEquals("จำเป็นต้องกรอก", error(create.findViewById(field)));
        }
        // The empty password gets the minimum-length message rather than the required one.
        assertEquals("รหัสผ่านต้องมีอย่างน้อย 8 ตัวอักษร", error(create.findViewById(R.id.et_password)));
        // The state picker is not flagged while no country is picked.
        assertNull(error(create.findViewById(R.id.sl_state)));

        for (int field : new int[] {R.id.et_display_name, R.id.et_nick_name, R.id.et_first_name,
                R.id.et_last_name, R.id.et_address, R.id.et_post_code, R.id.et_phone}) {
            // One character is enough for each of these fields to pass.
            type(create.findViewById(field), "ก");
        }
        Admin.pick(create, R.id.sl_country, SearchCountryActivity.class, "ลาว");
        waitFor("states", () -> create.findViewById(R.id.sl_state).isEnabled());
        type(create.findViewById(R.id.et_username), "somchai");
        type(create.findViewById(R.id.et_password), "somchai1234");
        type(create.findViewById(R.id.et_confirm_password), "somchai9999");
        tap(create.findViewById(R.id.btn_confirm));
        // After a country is picked a missing state is flagged, yet the confirmation has no error
        // although the passwords differ: the mismatch is reported only once the other checks pass.
        assertEquals("จำเป็นต้องกรอก", error(create.findViewById(R.id.sl_state)));
        assertNull(error(create.findViewById(R.id.et_confirm_password)));

        Admin.pick(create, R.id.sl_state, SearchStateActivity.class, "หลวงพระบาง");
        tap(create.findViewById(R.id.btn_confirm));
        // With the state picked the mismatch is reported, and no confirmation dialog opens.
        assertEquals("รหัสผ่านไม่ตรงกัน", error(create.findViewById(R.id.et_confirm_password)));
        assertNull(ShadowDialog.getLatestDialog());

        type(create.findViewById(R.id.et_confirm_password), "somchai1234");
        tap(create.findViewById(R.id.btn_confirm));
        confirm();
        // With the form valid, the server refuses a username that is already taken, and the screen
        // stays open.
        waitFor("refusal", () -> "ชื่อผู้ใช้นี้มีอยู่แล้ว".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }
}
