/*
 * Covers the admin product list in the main activity, its search by category and text, the product
 * form that creates and edits, and paging of the list. Searches go through the static search
 * helper, which opens the search screen, picks a category through its picker and returns to the
 * list. Images enter the form as a camera result carrying a PNG file's URI, and the created
 * product's image is fetched back from its URL to compare. The paging test stops the StubServer
 * and starts another on a new port so that a page request fails.
 */
package app.torralin.admin;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.torralin.Activity.AdminSearchProductActivity;
import app.torralin.Activity.ManageProductActivity;
import app.torralin.Activity.SearchCategoryActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.Model.Product;
import app.torralin.R;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

import stubserver.StubServer;

/** The admin's product list by category and text, and the product screen with its image. */
public class ManageProductTest extends AppTestBase {

    @Test
    public void adminFindsCreatesWithAnImageAndEditsProducts() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_product);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("products", () -> Admin.rows(list).contains("ขมิ้นชันผง"));

        search(main, "ดูแลผิว", "สบู่");
        waitFor("search result", () -> Admin.rows(list).contains("สบู่ขมิ้น"));
        // Category and text together leave exactly one product.
        assertEquals(1, list.getAdapter().getItemCount());

        tap(main.findViewById(R.id.fab));
        ManageProductActivity create = next(main, ManageProductActivity.class);
        tap(create.findViewById(R.id.btn_camera));
        File png = png();
        // The camera tap starts an activity; answer returns RESULT_OK with the PNG's file URI to
        // the form.
        answer(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Admin.pick(create, R.id.sl_category, SearchCategoryActivity.class, "ดูแลผิว");
        type(create.findViewById(R.id.et_product_name), "สบู่ใบบัวบก");
        type(create.findViewById(R.id.et_price), "75");
        type(create.findViewById(R.id.et_desc), "สบู่ทำมือ 80 กรัม");
        save(create, "created");
        returnTo(main, create);
        waitFor("list reloaded", () -> Admin.rows(list).contains("ขมิ้นชันผง"));

        search(main, "ดูแลผิว", "บัวบก");
        waitFor("new product listed", () -> Admin.rows(list).contains("สบู่ใบบัวบก"));
        Admin.tapRow(list, "สบู่ใบบัวบก");
        // peekNextStartedActivity reads the started intent without taking it, so next can still
        // open the edit screen from it below.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        Product created = Parcels.unwrap(opened.getParcelableExtra("Product"));
        // The first image URL of the product passed to the edit screen is downloaded and must
        // match the PNG byte for byte.
        try (InputStream image = new URL(created.getImages().get(0).getSrc()).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), image.readAllBytes());
        }
        ManageProductActivity edit = next(main, ManageProductActivity.class);
        // The edit form opens with the price saved at creation, 75.
        assertEquals("75", ((EditText) edit.findViewById(R.id.et_price)).getText().toString());
        type(edit.findViewById(R.id.et_price), "89");
        save(edit, "saved");
        returnTo(main, edit);
        waitFor("list reloaded", () -> Admin.rows(list).contains("ขมิ้นชันผง"));

        search(main, "ดูแลผิว", "บัวบก");
        // The row must show the edited price, 89, along with the product's category.
        waitFor("edited product listed", () -> Admin.rows(list).contains("89"));
        assertTrue(Admin.rows(list).contains("ดูแลผิว"));

        // A reused row shows no picture for a product that has none.
        ask("products/createProduct?name=" + URLEncoder.encode("ครีมบัวบก", "UTF-8")
                + "&regular_price=10&categories=%5B3%5D", token());
        search(main, "ดูแลผิว", "บัวบก");
        waitFor("product without a picture", () -> Admin.rows(list).contains("ครีมบัวบก"));
        assertNull(reboundPicture(list, 0, list.getAdapter().getItemCount() - 1));
    }

    @Test
    public void productFormAsksForEveryFieldAndAnImageAndShowsTheServersRefusal() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_product);
        tap(main.findViewById(R.id.fab));
        ManageProductActivity create = next(main, ManageProductActivity.class);
        tap(create.findViewById(R.id.btn_confirm));
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        // Every text field is required, and each shows the same error.
        for (int field : new int[] {R.id.et_product_name, R.id.et_price, R.id.et_desc}) {
            assertEquals("จำเป็นต้องกรอก", ((EditText) create.findViewById(field)).getError().toString());
        }
        // No confirmation dialog opens while a local check fails.
        assertNull(ShadowDialog.getLatestDialog());

        Admin.pick(create, R.id.sl_category, SearchCategoryActivity.class, "สมุนไพร");
        type(create.findViewById(R.id.et_product_name), "ผงมะรุม");
        // 12.50 passes the local checks; only the server refuses it, since the price must be
        // whole.
        type(create.findViewById(R.id.et_price), "12.50");
        type(create.findViewById(R.id.et_desc), "ใบมะรุมบด 50 กรัม");
        tap(create.findViewById(R.id.btn_confirm));
        assertEquals("กรุณาเลือกรูปสินค้า", ShadowToast.getTextOfLatestToast());
        // With every field filled but no image picked, the form still stops before any dialog.
        assertNull(ShadowDialog.getLatestDialog());

        tap(create.findViewById(R.id.btn_camera));
        File png = png();
        answer(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        tap(create.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("refusal", () -> "ราคาต้องเป็นจำนวนเต็ม".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }

    @Test
    public void productListPagesBehindALoadingRowAndStepsBackFromAFailedPage() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_product);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The first page holds ten products; the adapter can be null until the list first fills.
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        Admin.scrollDown(list);
        // Scrolling to the end adds a loading row at the bottom while the next page is fetched; it
        // goes once ten more arrive, 20 in all.
        assertTrue(Admin.endsLoading(list));
        waitFor("second page", () -> list.getAdapter().getItemCount() == 20 && !Admin.endsLoading(list));
        assertTrue(Admin.rows(list).contains("แคปซูลขมิ้นชัน"));

        // The server goes away: the third page fails to connect.
        int port = server.getPort();
        server.stop();
        // A new StubServer on port 0 takes some free port while the app still calls the old one,
        // so the third page cannot connect and the toast names the old port.
        server = StubServer.start(0);
        Admin.scrollDown(list);
        assertTrue(Admin.endsLoading(list));
        waitFor("failure shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(":" + port));
        // The failed page adds nothing and its loading row is removed, leaving the 20 loaded
        // products.
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(Admin.endsLoading(list));
    }

    /** Searches through the admin's product search screen, with a category picked from its picker. */
    static void search(MainActivity main, String category, String text) {
        tap(main.findViewById(R.id.btn_search));
        AdminSearchProductActivity search = next(main, AdminSearchProductActivity.class);
        Admin.pick(search, R.id.sl_category, SearchCategoryActivity.class, category);
        type(search.findViewById(R.id.et_search), text);
        tap(search.findViewById(R.id.btn_search));
        returnTo(main, search);
    }
}
