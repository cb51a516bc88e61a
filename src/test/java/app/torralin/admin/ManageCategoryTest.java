/*
 * Exercises the admin category screens against the StubServer: the list reached from the drawer
 * menu, its text search, and one screen used both to create a category (from the floating button)
 * and to edit one (from a row). After each save the test returns to the list and waits for the
 * change to show, since the list reloads asynchronously.
 */
package app.torralin.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.torralin.Activity.ManageCategoryActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The admin's category list, its search, and the category screen that creates and edits. */
public class ManageCategoryTest extends AppTestBase {

    @Test
    public void adminSearchesCreatesAndEditsCategories() {
        MainActivity main = Admin.open(R.id.menu_manage_category);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("categories", () -> Admin.rows(list).contains("อาหารเสริม"));
        assertTrue(Admin.rows(list).contains("สมุนไพร"));

        textSearch(main, TextSearchActivity.class, "ชา");
        // The search narrows the list: one category must leave it while another stays.
        waitFor("search result", () -> !Admin.rows(list).contains("อาหารเสริม")
                && Admin.rows(list).contains("เครื่องดื่ม"));

        tap(main.findViewById(R.id.fab));
        ManageCategoryActivity create = next(main, ManageCategoryActivity.class);
        type(create.findViewById(R.id.et_name), "ของฝาก");
        type(create.findViewById(R.id.et_desc), "ของฝากจากทุกภาค");
        save(create, "created");
        returnTo(main, create);
        // The new category is found by its description, which the list rows show too.
        waitFor("new category listed", () -> Admin.rows(list).contains("ของฝากจากทุกภาค"));

        Admin.tapRow(list, "ของฝาก");
        ManageCategoryActivity edit = next(main, ManageCategoryActivity.class);
        // The edit screen opens filled with the category's current name.
        assertEquals("ของฝาก", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit.findViewById(R.id.et_name), "ของฝากไทย");
        save(edit, "saved");
        returnTo(main, edit);
        waitFor("edited category listed", () -> Admin.rows(list).contains("ของฝากไทย"));
    }

    @Test
    public void categoryNeedsANameAndShowsTheServersRefusal() {
        MainActivity main = Admin.open(R.id.menu_manage_category);
        tap(main.findViewById(R.id.fab));
        ManageCategoryActivity create = next(main, ManageCategoryActivity.class);
        EditText name = create.findViewById(R.id.et_name);
        tap(create.findViewById(R.id.btn_confirm));
        confirm();
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        assertEquals("จำเป็นต้องกรอก", name.getError().toString());

        // A name of spaces passes the local check, which clears the earlier field error, and the
        // server refuses it with a toast; the screen stays open.
        type(name, "   ");
        tap(create.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("refusal", () -> "กรุณาใส่ชื่อหมวดหมู่".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(name.getError());
        assertFalse(create.isFinishing());
    }
}
