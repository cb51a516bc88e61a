/*
 * Drives the admin order screens in Robolectric against a StubServer: the order list in the main
 * activity, the detail screen opened from a row, and the editor with its product and fee tabs.
 * Each test starts from Admin.open on the order menu and polls with waitFor until the list shows
 * orders, because loading is asynchronous. Screens are chained with next, which takes the activity
 * the previous one started, and returnTo(parent, child), which comes back from a child screen to
 * the one that opened it. The static tab helper finds an editor tab's view by fragment class,
 * always after Admin.lay has run on the editor.
 */
package app.torralin.admin;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.AddFeeActivity;
import app.torralin.Activity.AddShippingCodeActivity;
import app.torralin.Activity.AdminAddProductActivity;
import app.torralin.Activity.AdminOrderDetailActivity;
import app.torralin.Activity.AdminSearchProductActivity;
import app.torralin.Activity.EditOrderActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.Activity.TransferActivity;
import app.torralin.AppTestBase;
import app.torralin.Fragment.OrderFeeFragment;
import app.torralin.Fragment.OrderProductFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;

import stubserver.StubServer;

/** The admin's order list, an order's detail with its actions, and the order editor. */
public class AdminOrderTest extends AppTestBase {

    @Test
    public void adminFindsEditsAndShipsAnOrder() {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("orders", () -> Admin.rows(list).contains("1001"));
        // Searching for 1002 must narrow the list: the wait below needs 1002 present and 1001
        // gone, and the row also carries the order's status label.
        textSearch(main, TextSearchActivity.class, "1002");
        waitFor("search result", () -> Admin.rows(list).contains("1002") && !Admin.rows(list).contains("1001"));
        assertTrue(Admin.rows(list).contains("รอชำระเงิน"));

        Admin.tapRow(list, "1002");
        AdminOrderDetailActivity detail = next(main, AdminOrderDetailActivity.class);
        // The detail's total before editing is 477฿; the edits below raise it to 666฿.
        assertTrue(screenText(detail.findViewById(R.id.main_content)).contains("477฿"));
        // On the detail screen btn_confirm opens a menu of actions, and Admin.choose picks one of
        // them by its label.
        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("แก้ไขคำสั่งซื้อ");
        EditOrderActivity edit = next(detail, EditOrderActivity.class);
        Admin.lay(edit);
        View products = tab(edit, OrderProductFragment.class);
        RecyclerView lines = products.findViewById(R.id.recycler_view);
        // The line is found by its product name, and the button is pressed inside that row.
        Admin.tapIn(lines, "สบู่ขมิ้น", R.id.btn_plus);
        tap(products.findViewById(R.id.btn_add));
        AdminAddProductActivity add = next(edit, AdminAddProductActivity.class);
        RecyclerView catalogue = add.findViewById(R.id.recycler_view);
        waitFor("products", () -> Admin.rows(catalogue).contains("ขิงผง"));
        Admin.tapIn(catalogue, "ขิงผง", R.id.bt_add_to_cart);
        returnTo(edit, add);
        // Once the catalogue screen is left, the added product must already be a line in the
        // editor's product list.
        assertTrue(Admin.rows(lines).contains("ขิงผง"));
        // Shipping is typed on the products tab before switching tabs; the saved order later
        // counts 60 for it.
        type(products.findViewById(R.id.et_shipping_cost), "60");

        ((TabLayout) edit.findViewById(R.id.tabs)).getTabAt(1).select();
        Admin.lay(edit);
        View fees = tab(edit, OrderFeeFragment.class);
        tap(fees.findViewById(R.id.btn_add));
        AddFeeActivity fee = next(edit, AddFeeActivity.class);
        type(fee.findViewById(R.id.et_name), "ค่าส่งด่วน");
        type(fee.findViewById(R.id.et_total), "40.75");
        tap(fee.findViewById(R.id.btn_confirm));
        // confirm follows each confirming tap and answers the dialog that tap raises.
        confirm();
        returnTo(edit, fee);
        assertTrue(Admin.rows(fees.findViewById(R.id.recycler_view)).contains("ค่าส่งด่วน"));
        // 30 + 40.75, rounded for the label.
        assertEquals("71", textOf(fees, R.id.tv_total));
        tap(fees.findViewById(R.id.btn_confirm));
        // Saving the whole order also asks for confirmation; success shows only as a toast, so the
        // test waits for it.
        confirm();
        waitFor("saved", () -> "สำเร็จ".equals(ShadowToast.getTextOfLatestToast()));
        edit.onBackPressed();
        // Going back from the editor returns to the detail screen, which must then show the saved
        // total and the added product.
        returnTo(detail, edit);
        // 59 x 4 + 220 + 80 in products, 60 shipping, 30 + 40 (the server's whole baht) in fees.
        waitFor("edited order", () -> screenText(detail.findViewById(R.id.main_content)).contains("666฿"));
        assertTrue(screenText(detail.findViewById(R.id.layout_product_list)).contains("ขิงผง"));

        tap(detail.findViewById(R.id.btn_confirm));
        // A status change takes two menus, first the action and then the new status; the detail's
        // status label then updates in place.
        Admin.choose("เปลี่ยนสถานะ");
        Admin.choose("กำลังจัดส่ง");
        waitFor("new status", () -> "กำลังจัดส่ง".equals(textOf(detail, R.id.tv_status)));
        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("ใส่เลขพัสดุ");
        AddShippingCodeActivity code = next(detail, AddShippingCodeActivity.class);
        type(code.findViewById(R.id.et_code), "EF987654321TH");
        // On this screen btn_search submits the code, and the screen closes itself once the server
        // has taken it, which the next wait relies on.
        tap(code.findViewById(R.id.btn_search));
        confirm();
        waitFor("code sent", code::isFinishing);
        returnTo(detail, code);
        // After the code screen closes, the detail reloads and must show the new tracking number.
        waitFor("tracking code", () -> "EF987654321TH".equals(textOf(detail, R.id.tv_shipping_no)));

        detail.onBackPressed();
        returnTo(main, detail);
        // Back on the list, the row for the order now carries its tracking number.
        waitFor("list reloaded", () -> Admin.rows(list).contains("1001"));
        assertTrue(Admin.rows(list).contains("EF987654321TH"));
    }

    @Test
    public void actionsFollowTheStatusAndATrackingCodeIsRequired() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("orders", () -> Admin.rows(list).contains("1001"));
        // Orders 1002 and 1001 are in different statuses, and the action menu differs with them.
        Admin.tapRow(list, "1002");
        AdminOrderDetailActivity pending = next(main, AdminOrderDetailActivity.class);
        tap(pending.findViewById(R.id.btn_confirm));
        // Admin.offered gives the menu's labels in order; this order offers payment notice,
        // editing and a status change, but no tracking code entry.
        assertEquals(Arrays.asList("แจ้งชำระเงิน", "แก้ไขคำสั่งซื้อ", "เปลี่ยนสถานะ"), Admin.offered());
        Admin.choose("แจ้งชำระเงิน");
        next(pending, TransferActivity.class);
        pending.onBackPressed();
        // Leaving the detail after the transfer screen opened sets its result to cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pending).getResultCode());

        Admin.tapRow(list, "1001");
        AdminOrderDetailActivity processing = next(main, AdminOrderDetailActivity.class);
        tap(processing.findViewById(R.id.btn_confirm));
        assertEquals(Arrays.asList("ใส่เลขพัสดุ", "เปลี่ยนสถานะ"), Admin.offered());
        Admin.choose("ใส่เลขพัสดุ");
        AddShippingCodeActivity code = next(processing, AddShippingCodeActivity.class);
        // An empty code gets a field error on the screen itself.
        tap(code.findViewById(R.id.btn_search));
        confirm();
        assertEquals("จำเป็นต้องกรอก", error(code.findViewById(R.id.et_code)));
        // Spaces pass that local check, but the server refuses them: a toast appears, the screen
        // stays open and the detail keeps its old code.
        type(code.findViewById(R.id.et_code), "  ");
        tap(code.findViewById(R.id.btn_search));
        confirm();
        waitFor("refusal", () -> "กรุณาใส่เลขพัสดุ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        assertEquals("EF123456789TH", textOf(processing, R.id.tv_shipping_no));

        // The code is sent, but reloading the order fails: the order stays on screen.
        type(code.findViewById(R.id.et_code), "EF555555555TH");
        tap(code.findViewById(R.id.btn_search));
        confirm();
        waitFor("code sent", code::isFinishing);
        // The port is kept so the server can come back at the end; stopping it only after the code
        // was accepted makes just the detail's reload fail.
        int port = server.getPort();
        server.stop();
        returnTo(processing, code);
        // The progress bar going away marks the failed reload as finished; the order's content
        // must stay on screen rather than be cleared.
        waitFor("reload failed", () -> processing.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, processing.findViewById(R.id.main_content).getVisibility());
        // Restarting on the old port leaves server pointing at a running StubServer that the app
        // can reach again.
        server = StubServer.start(port);
    }

    @Test
    public void editorDeletesLinesAndFeesNeedsAFeeNameAndTotalAndARefusedSaveChangesNothing() throws Exception {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor("orders", () -> Admin.rows(list).contains("1002"));
        Admin.tapRow(list, "1002");
        AdminOrderDetailActivity detail = next(main, AdminOrderDetailActivity.class);
        tap(detail.findViewById(R.id.btn_confirm));
        Admin.choose("แก้ไขคำสั่งซื้อ");
        // Recreated, as on a turn of the phone, the editor still reaches both tabs.
        EditOrderActivity edit = Robolectric.buildActivity(EditOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().recreate().get();
        Admin.lay(edit);
        View products = tab(edit, OrderProductFragment.class);
        RecyclerView lines = products.findViewById(R.id.recycler_view);
        // Minus on the capsule line leaves it showing x 1; once the soap line is deleted the total
        // is 220, the capsule line alone.
        Admin.tapIn(lines, "แคปซูลขมิ้นชัน", R.id.btn_min);
        assertTrue(screenText(Admin.row(lines, "แคปซูลขมิ้นชัน")).contains("x 1"));
        // A long press on a line asks to delete it, and confirm accepts.
        Admin.longPress(lines, "สบู่ขมิ้น");
        confirm();
        assertFalse(Admin.rows(lines).contains("สบู่ขมิ้น"));
        assertEquals("220", textOf(products, R.id.tv_total));

        // A product already in the order can't be picked again.
        ask("products/createProduct?name=" + URLEncoder.encode("ขมิ้นสด", "UTF-8")
                + "&regular_price=10&categories=%5B1%5D", token());
        tap(products.findViewById(R.id.btn_add));
        AdminAddProductActivity add = next(edit, AdminAddProductActivity.class);
        waitFor("products", () -> Admin.rows(add.findViewById(R.id.recycler_view)).contains("ขิงผง"));
        // The product search opens from the add screen, and its results fill that screen's list.
        textSearch(add, AdminSearchProductActivity.class, "ขมิ้น");
        RecyclerView found = add.findViewById(R.id.recycler_view);
        waitFor("search result", () -> Admin.rows(found).contains("ขมิ้นสด"));
        // A reused row shows no picture for a product that has none.
        assertNull(reboundPicture(found, 0, found.getAdapter().getItemCount() - 1));
        // The capsule is already a line of the order, so its add button is hidden.
        assertEquals(View.GONE, Admin.row(found, "แคปซูลขมิ้นชัน").findViewById(R.id.bt_add_to_cart).getVisibility());
        // This product is not in the order yet, so it can still be added.
        Admin.tapIn(found, "ขมิ้นชันผง", R.id.bt_add_to_cart);
        returnTo(edit, add);

        ((TabLayout) edit.findViewById(R.id.tabs)).getTabAt(1).select();
        Admin.lay(edit);
        View fees = tab(edit, OrderFeeFragment.class);
        tap(fees.findViewById(R.id.btn_add));
        AddFeeActivity fee = next(edit, AddFeeActivity.class);
        // An empty fee form is refused on the screen with a toast and an error on both fields;
        // finish then closes it without adding a fee.
        tap(fee.findViewById(R.id.btn_confirm));
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        assertEquals("จำเป็นต้องกรอก", error(fee.findViewById(R.id.et_name)));
        assertEquals("จำเป็นต้องกรอก", error(fee.findViewById(R.id.et_total)));
        fee.finish();
        returnTo(edit, fee);
        // With the gift wrap fee deleted the fee total reads 0, so no other fee adds to it.
        Admin.longPress(fees.findViewById(R.id.recycler_view), "ค่าห่อของขวัญ");
        confirm();
        assertEquals("0", textOf(fees, R.id.tv_total));
        tap(fees.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("saved", () -> "สำเร็จ".equals(ShadowToast.getTextOfLatestToast()));
        // Saved again, the soap line's id is no longer in the order: the refused update changes nothing.
        tap(fees.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast().startsWith("ไม่พบรายการสินค้า"));
        edit.onBackPressed();
        // Only the first save took effect, so the detail must show the order as that save left it.
        returnTo(detail, edit);
        // 220, 120 and 50 for shipping: the soap line and the gift wrap fee are gone.
        waitFor("edited order", () -> screenText(detail.findViewById(R.id.main_content)).contains("390฿"));
        String listed = screenText(detail.findViewById(R.id.layout_product_list));
        // With limit -1, split keeps trailing empty strings, so the number of pieces minus one is
        // the number of times the name occurs, even at the very end; the added powder must appear
        // once after two saves.
        assertEquals(1, listed.split("ขมิ้นชันผง", -1).length - 1);
        assertFalse(screenText(detail.findViewById(R.id.main_content)).contains("ค่าห่อของขวัญ"));
        assertFalse(listed.contains("สบู่ขมิ้น"));
    }

    /**
     * Returns the view of the first fragment of the given class in the editor's fragment manager,
     * or throws an AssertionError naming the class; every caller runs Admin.lay on the editor
     * first.
     */
    static View tab(EditOrderActivity edit, Class<? extends Fragment> type) {
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab of " + type.getSimpleName());
    }
}
