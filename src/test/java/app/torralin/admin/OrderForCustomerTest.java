/*
 * Drives the admin's new-order flow from start to finish: the order section's floating button
 * leads through the customer picker, product screens, billing, address and shipping screens to the
 * total screen. Each screen is reached with next() from the one before it. The first test follows
 * one customer's order into the admin's order list, and then into her own list after she logs in.
 * The second test stops at the total screen. It checks that confirming needs a shipping type, and
 * that the server's stock refusal keeps the total screen open. Lists and fragments load
 * asynchronously, so every tap on loaded data first waits for it.
 */
package app.torralin.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import app.torralin.Activity.AddProduct2Activity;
import app.torralin.Activity.AddProductToNewOrderActivity;
import app.torralin.Activity.AdminAddProductActivity;
import app.torralin.Activity.AdminSearchProductActivity;
import app.torralin.Activity.BillingInfoActivity;
import app.torralin.Activity.CalcTotalActivity;
import app.torralin.Activity.SelectAddressActivity;
import app.torralin.Activity.SelectCustomerActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The admin makes an order for a customer, from picking the customer to the order list. */
public class OrderForCustomerTest extends AppTestBase {

    @Test
    public void adminOrdersForACustomerThroughCheckout() {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        tap(main.findViewById(R.id.fab));
        SelectCustomerActivity customers = next(main, SelectCustomerActivity.class);
        RecyclerView people = customers.findViewById(R.id.recycler_view);
        // The full list must be shown before searching, so that the next wait sees the search
        // result and not the first load.
        waitFor("customers", () -> Admin.rows(people).contains("สมชาย"));
        textSearch(customers, TextSearchActivity.class, "มาลี");
        // Both conditions are needed, so that a result added beside the old rows fails instead of
        // passing.
        waitFor("search result", () -> Admin.rows(people).contains("มาลี") && !Admin.rows(people).contains("สมชาย"));
        Admin.tapRow(people, "มาลี");

        // Picking a row starts the order screen for that customer. That screen stays open while
        // each product screen is started from it and returned to.
        AddProductToNewOrderActivity order = next(customers, AddProductToNewOrderActivity.class);
        tap(order.findViewById(R.id.btn_add));
        AdminAddProductActivity add = next(order, AdminAddProductActivity.class);
        RecyclerView catalogue = add.findViewById(R.id.recycler_view);
        waitFor("products", () -> Admin.rows(catalogue).contains("ขมิ้นชันผง"));
        // bt_add_to_cart in the product's row adds it to the order, and returnTo then hands
        // control back to the order screen.
        Admin.tapIn(catalogue, "ขมิ้นชันผง", R.id.bt_add_to_cart);
        returnTo(order, add);
        tap(order.findViewById(R.id.btn_add));
        // Each tap on btn_add starts a new product screen, so its list is looked up again instead
        // of reusing catalogue.
        AdminAddProductActivity other = next(order, AdminAddProductActivity.class);
        waitFor("products", () -> Admin.rows(other.findViewById(R.id.recycler_view)).contains("ขิงผง"));
        Admin.tapIn(other.findViewById(R.id.recycler_view), "ขิงผง", R.id.bt_add_to_cart);
        returnTo(order, other);
        RecyclerView lines = order.findViewById(R.id.recycler_view);
        // btn_plus raises that line from 1 to 2, which is the quantity the total check below
        // depends on.
        Admin.tapIn(lines, "ขมิ้นชันผง", R.id.btn_plus);
        // A line removed here goes to the server with quantity 0; the order is made without it.
        Admin.longPress(lines, "ขิงผง");
        // confirm() accepts the dialog the long press raises. Without it the line would stay in
        // the order.
        confirm();
        tap(order.findViewById(R.id.btn_confirm));

        BillingInfoActivity billing = next(order, BillingInfoActivity.class);
        // The customer's address shows in fragment_container only after it loads, so the text
        // check waits for it to become visible.
        waitFor("customer's address", () -> billing.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);
        assertTrue(screenText(billing.findViewById(R.id.fragment_container)).contains("หลวงพระบาง"));
        tap(billing.findViewById(R.id.btn_confirm));
        SelectAddressActivity address = next(billing, SelectAddressActivity.class);
        // btn_no_change keeps the customer's stored address instead of entering a new one.
        tap(address.findViewById(R.id.btn_no_change));
        CalcTotalActivity calc = next(address, CalcTotalActivity.class);
        ListView shipping = calc.findViewById(R.id.list_view);
        waitFor("shipping types", () -> Admin.rows(shipping).contains("EMS ต่างประเทศ"));
        Admin.tapRow(shipping, "EMS ต่างประเทศ");
        // 120 x 2 and 350 for shipping to Laos.
        assertTrue(screenText(calc.findViewById(R.id.layout_summary)).contains("590"));
        // The cart button opens a catalogue over the total screen. The test only checks that it
        // loads, then goes on confirming on calc.
        tap(calc.findViewById(R.id.btn_cart));
        AddProduct2Activity more = next(calc, AddProduct2Activity.class);
        waitFor("catalogue", () -> Admin.rows(more.findViewById(R.id.fragment_container)).contains("อาหารเสริม"));
        tap(calc.findViewById(R.id.btn_confirm));
        confirm();
        // A started activity is the only sign that the server made the order. next() then takes
        // the MainActivity it started.
        waitFor("order made", () -> shadowOf(calc).peekNextStartedActivity() != null);

        MainActivity back = next(calc, MainActivity.class);
        RecyclerView orders = back.findViewById(R.id.recycler_view);
        waitFor("order listed", () -> Admin.rows(orders).contains("มาลี สุขใจ"));
        assertTrue(Admin.rows(orders).contains("590฿"));
        // The same total in the customer's own order list shows the order belongs to her account
        // and not to the admin's.
        MainActivity customer = login("malee", "malee1234");
        drawer(customer, R.id.menu_order);
        RecyclerView hers = customer.findViewById(R.id.recycler_view);
        waitFor("the customer's order", () -> Admin.rows(hers).contains("590฿"));
    }

    @Test
    public void checkoutNeedsAShippingMethodAndTheServerRefusesWhatIsOutOfStock() {
        MainActivity main = Admin.open(R.id.menu_manage_order);
        tap(main.findViewById(R.id.fab));
        SelectCustomerActivity customers = next(main, SelectCustomerActivity.class);
        RecyclerView people = customers.findViewById(R.id.recycler_view);
        waitFor("customers", () -> Admin.rows(people).contains("สมชาย"));
        // In this flow the customer picker offers no add button.
        assertEquals(View.GONE, customers.findViewById(R.id.fab).getVisibility());
        Admin.tapRow(people, "สมชาย");
        AddProductToNewOrderActivity order = next(customers, AddProductToNewOrderActivity.class);
        tap(order.findViewById(R.id.btn_add));
        AdminAddProductActivity add = next(order, AdminAddProductActivity.class);
        waitFor("products", () -> Admin.rows(add.findViewById(R.id.recycler_view)).contains("ขมิ้นชันผง"));
        // The search runs through AdminSearchProductActivity, and its result replaces the product
        // screen's list.
        textSearch(add, AdminSearchProductActivity.class, "บอระเพ็ด");
        RecyclerView catalogue = add.findViewById(R.id.recycler_view);
        waitFor("search result", () -> Admin.rows(catalogue).contains("แคปซูลบอระเพ็ด"));
        Admin.tapIn(catalogue, "แคปซูลบอระเพ็ด", R.id.bt_add_to_cart);
        returnTo(order, add);
        tap(order.findViewById(R.id.btn_confirm));
        BillingInfoActivity billing = next(order, BillingInfoActivity.class);
        waitFor("customer's address", () -> billing.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);
        tap(billing.findViewById(R.id.btn_confirm));
        SelectAddressActivity address = next(billing, SelectAddressActivity.class);
        tap(address.findViewById(R.id.btn_no_change));
        CalcTotalActivity calc = next(address, CalcTotalActivity.class);
        ListView shipping = calc.findViewById(R.id.list_view);
        waitFor("shipping types", () -> Admin.rows(shipping).contains("EMS"));

        // Confirming with no shipping type picked is checked first.
        tap(calc.findViewById(R.id.btn_confirm));
        assertEquals("กรุณากรอกข้อมูลให้ครบ", ShadowToast.getTextOfLatestToast());
        assertEquals("จำเป็นต้องกรอก", error(calc.findViewById(R.id.tv_shipping_price)));
        // No dialog at all means the check stops the flow before any confirmation is asked.
        assertNull(ShadowDialog.getLatestDialog());

        Admin.tapRow(shipping, "EMS");
        tap(calc.findViewById(R.id.btn_confirm));
        confirm();
        // The stock refusal arrives only after the server answers, so it is waited for. Because
        // nothing starts afterwards, the screen stays.
        waitFor("refusal", () -> "สินค้า แคปซูลบอระเพ็ด มีไม่พอ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(calc).peekNextStartedActivity());
    }
}
