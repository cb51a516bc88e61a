/*
 * Robolectric tests of the subscriber's order screens. Each test logs in, opens the orders section
 * from the drawer, and works through the list rows, the order detail and the transfer screen. It
 * then reads the order back from the server through api with a fresh token, so the checks do not
 * rest on the screen alone. The tests lean on the server's seeded orders: 1002 is still unpaid,
 * and 1001 is shipped with tracking code EF123456789TH. The list shows the higher id first, and
 * the counts and statuses asserted hold only for that seed.
 */
package app.torralin.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.TextSearchActivity;
import app.torralin.Activity.TransferActivity;
import app.torralin.Activity.UserOrderDetailActivity;
import app.torralin.Fragment.UserOrderFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;


/** The subscriber's own orders, their detail, and paying by an uploaded slip. */
public class MyOrdersTest extends ShopTestBase {

    @Test
    public void aPendingOrderIsPaidWithASlipThatTheServerKeeps() throws Exception {
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_order);
        RecyclerView orders = sectionList(main, UserOrderFragment.class);
        // Two rows means only the seed. A row's text is the order id and then its status label,
        // each on its own line, so startsWith checks both at once.
        assertEquals(2, orders.getAdapter().getItemCount());
        assertTrue(text(orders.getChildAt(0)).startsWith("1002\nรอชำระเงิน\n"));
        assertTrue(text(orders.getChildAt(1)).startsWith("1001\nกำลังจัดส่ง\n"));
        // Row 0 is order 1002, the unpaid one, so its detail offers the confirm button used next.
        tap(orders.getChildAt(0).findViewById(R.id.list_item));

        UserOrderDetailActivity detail = next(main, UserOrderDetailActivity.class);
        assertEquals("รอชำระเงิน", textOf(detail, R.id.tv_status));
        tap(detail.findViewById(R.id.btn_confirm));
        TransferActivity transfer = next(detail, TransferActivity.class);
        // The camera button waits for an activity result. answer hands back a file Uri, and the
        // picker's getImages turns a file Uri into its path without copying, so the bytes kept in
        // png are exactly the ones that should reach the server.
        tap(transfer.findViewById(R.id.btn_camera));
        File slip = png();
        byte[] png = Files.readAllBytes(slip.toPath());
        answer(transfer, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slip)));
        tap(transfer.findViewById(R.id.btn_confirm));
        // Unlike the third test, an image is picked here, so a dialog follows the confirm tap and
        // must be answered before anything is sent.
        confirm();
        String complete = transfer.getString(R.string.complete);
        // The upload runs off the main thread, and the same button's label turning to the complete
        // string is the only sign that it finished, so the test polls for it.
        waitFor("upload", () -> complete.equals(textOf(transfer, R.id.btn_confirm)));

        // After the upload the button's second tap closes the transfer screen. returnTo then
        // checks that each screen gives way to the one beneath it, back to main.
        tap(transfer.findViewById(R.id.btn_confirm));
        returnTo(detail, transfer);
        returnTo(main, detail);
        // The list reloads on return. Order 1002 stays first but now shows the label for a
        // transfer waiting to be checked.
        waitFor("list again", () -> orders.getChildCount() > 0
                && text(orders.getChildAt(0)).startsWith("1002\nรอตรวจสอบการโอน\n"));
        JsonObject order = api(token(), "orders/getOrderById", null, "id", "1002")
                .getAsJsonObject("data");
        assertEquals("on-hold", order.get("status").getAsString());
        // The server must keep the slip byte for byte: the file behind payment_image is compared
        // whole with the picked PNG, and the status must be on-hold.
        try (InputStream kept = new URL(order.get("payment_image").getAsString()).openStream()) {
            assertArrayEquals(png, kept.readAllBytes());
        }
    }

    @Test
    public void ordersPageTenAtATimeWithALoadingRowAndASearchNarrowsThem() throws Exception {
        String token = token();
        // Ten new orders plus the two seeded ones make 12 on the server, more than the first page
        // of 10.
        for (int i = 0; i < 10; i++) {
            api(token, "orders/createOrder", "{\"billing\": {\"first_name\": \"สมชาย\", \"country\": \"TH\"},"
                    + " \"item_list\": [{\"product_id\": 2, \"quantity\": 1}]}");
        }
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_order);
        RecyclerView orders = sectionList(main, UserOrderFragment.class);
        assertEquals(10, orders.getAdapter().getItemCount());
        // Reaching row 9 must insert exactly one loading row, at position 10. The next page then
        // brings the last 2 orders, so the count reaches 12 only once the loading row is gone.
        assertEquals(Collections.singletonList(10), scrollToEnd(orders));
        waitFor("page 2", () -> orders.getAdapter().getItemCount() == 12);
        // With all 12 loaded, another pull must insert no loading row at all.
        assertEquals(Collections.emptyList(), pullUp(orders));

        // The search text matches only order 1001's tracking code. The adapter can be null for a
        // moment while results load, hence the null check.
        textSearch(main, TextSearchActivity.class, "EF123");
        waitFor("found", () -> orders.getAdapter() != null && orders.getChildCount() > 0);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertTrue(text(orders.getChildAt(0)).startsWith("1001\n"));
    }

    @Test
    public void aShippedOrderShowsItsTrackingCodeWithoutPaymentAndAPaymentNeedsASlip() throws Exception {
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_order);
        RecyclerView orders = sectionList(main, UserOrderFragment.class);
        // Row 1 is order 1001, the shipped one.
        tap(orders.getChildAt(1).findViewById(R.id.list_item));
        UserOrderDetailActivity shipped = next(main, UserOrderDetailActivity.class);
        assertEquals("กำลังจัดส่ง", textOf(shipped, R.id.tv_status));
        assertEquals("EF123456789TH", textOf(shipped, R.id.tv_shipping_code));
        // A shipped order shows its tracking code and hides the pay button entirely.
        assertEquals(View.GONE, shipped.findViewById(R.id.btn_confirm).getVisibility());

        tap(orders.getChildAt(0).findViewById(R.id.list_item));
        UserOrderDetailActivity pending = next(main, UserOrderDetailActivity.class);
        tap(pending.findViewById(R.id.btn_confirm));
        TransferActivity transfer = next(pending, TransferActivity.class);
        // Without a picked image the confirm tap only shows a toast: no dialog opens and nothing
        // is sent.
        tap(transfer.findViewById(R.id.btn_confirm));
        assertEquals("กรุณาเลือกรูป", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Backing out of the transfer screen lands on the unpaid detail, which stays open.
        transfer.onBackPressed();
        returnTo(pending, transfer);
        assertFalse(pending.isFinishing());
        // The server copy is untouched: still pending, and no payment_image key at all.
        JsonObject order = api(token(), "orders/getOrderById", null, "id", "1002")
                .getAsJsonObject("data");
        assertEquals("pending", order.get("status").getAsString());
        assertFalse(order.has("payment_image"));
    }
}
