/*
 * Exercises adding to the cart from the product detail screen and from a product list row. It also
 * covers the cart screen's quantity, delete and checkout controls, all against the stub server.
 * Every add goes through the confirmation dialog. After that, either the success screen opens, or
 * a refusal toast leaves the screens and the server cart unchanged. The tests read both the
 * screens and the server cart through cart(). openFirstProduct and rows supply the navigation and
 * the main screen's product list.
 */
package app.torralin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.AddCartSuccessActivity;
import app.torralin.Activity.BillingInfoActivity;
import app.torralin.Activity.CartActivity;
import app.torralin.Activity.ProductDetailActivity;
import app.torralin.Fragment.CategoryFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.MainActivity;
import app.torralin.Model.CreateOrderData;
import app.torralin.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

/** Adding to the cart (the success screen, the badge), and the cart screen. */
public class CartTest extends ShopTestBase {

    @Test
    public void addFromProductDetailShowsTheSuccessScreenAndRefreshesTheBadge() throws Exception {
        MainActivity main = loginSubscriber();
        ProductDetailActivity detail = openFirstProduct(main);
        tap(detail.findViewById(R.id.fab));
        confirm();
        // The add answers asynchronously; the next started activity appearing marks the server's
        // reply.
        waitFor("added", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The detail screen shows the new in-cart count by the time the success screen is started.
        assertEquals("x 1", textOf(detail, R.id.tv_current_qty_in_cart));
        AddCartSuccessActivity success = next(detail, AddCartSuccessActivity.class);
        // Cancel on the success screen returns to the detail screen, not to the cart.
        tap(success.findViewById(R.id.btn_cancel));
        returnTo(detail, success);

        detail.onBackPressed();
        returnTo(main, detail);
        // Back on the main screen, the badge layout appears with 1 and the product row shows its
        // in-cart count.
        waitFor("badge", () -> main.findViewById(R.id.ly_cart).getVisibility() == View.VISIBLE
                && "1".equals(textOf(main, R.id.tv_total)));
        assertTrue(text(rows(main).getChildAt(0)).contains("x 1"));
        JsonArray cart = cart();
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(1, cart.get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void addFromAListRowThenTheSuccessScreenOpensTheServerCart() throws Exception {
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_product);
        // First category, first product: the same product 1 that the detail tests use.
        tap(sectionList(main, CategoryFragment.class).getChildAt(0).findViewById(R.id.list_item));
        tap(sectionList(main, ProductFragment.class).getChildAt(0).findViewById(R.id.bt_add_to_cart));
        confirm();
        waitFor("added", () -> shadowOf(main).peekNextStartedActivity() != null);
        AddCartSuccessActivity success = next(main, AddCartSuccessActivity.class);
        // The main screen's badge refreshes while the success screen is still on top.
        waitFor("badge", () -> "1".equals(textOf(main, R.id.tv_total)));
        assertTrue(text(rows(main).getChildAt(0)).contains("x 1"));

        // Go-to-cart opens the cart screen, which lists the server's single line with its price of
        // 120.
        tap(success.findViewById(R.id.btn_go_cart));
        CartActivity cart = next(success, CartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        waitFor("cart rows", () -> lines.getChildCount() == 1);
        assertTrue(text(lines).startsWith("ขมิ้นชันผง\n120\n"));
        cart.onBackPressed();
        returnTo(success, cart);
        returnTo(main, success);
        // Returning through both screens reloads the main list, which still marks the row as in
        // the cart.
        waitFor("list reloaded", () -> rows(main).getChildCount() > 0);
        assertTrue(text(rows(main).getChildAt(0)).contains("x 1"));
    }

    @Test
    public void anAddTheServerRefusesIsShownAndNothingIsAdded() throws Exception {
        // Product 1 is set to draft by the admin, so the server refuses the add.
        api(tokenOf("admin", "admin1234"), "products/updateProduct", null,
                "id", "1", "name", "ขมิ้นชันผง", "status", "draft");
        MainActivity main = loginSubscriber();
        ProductDetailActivity detail = openFirstProduct(main);
        tap(detail.findViewById(R.id.fab));
        confirm();
        waitFor("refusal", () -> "สินค้านี้สั่งซื้อไม่ได้".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).peekNextStartedActivity());
        // The in-cart label stays empty and the server cart holds no line.
        assertEquals("", textOf(detail, R.id.tv_current_qty_in_cart));
        assertEquals(0, cart().size());
    }

    @Test
    public void cartListsTheServerCartChangesQuantitiesDeletesAndGoesToCheckout() throws Exception {
        // Two of product 1 and one of product 8; the badge sums them to 3.
        addToServerCart(1, 2);
        addToServerCart(8, 1);
        MainActivity main = loginSubscriber();
        waitFor("badge", () -> "3".equals(textOf(main, R.id.tv_total)));
        tap(main.findViewById(R.id.btn_cart));
        CartActivity cart = next(main, CartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        waitFor("cart rows", () -> lines.getChildCount() == 2);
        // 240 for product 1 plus one product 8 makes 390, so product 8 is priced at 150.
        assertTrue(text(cart.findViewById(R.id.main_content)).endsWith("ยอดรวม \n390\nสั่งซื้อ\n"));

        // Plus changes only the row here; the badge of 2 at the end shows the server kept quantity
        // 2.
        tap(lines.getChildAt(0).findViewById(R.id.btn_plus));
        assertEquals("3", textOf(lines.getChildAt(0), R.id.tv_qty));
        // Minus on a quantity of 1 asks to delete the line instead of going to zero, and the
        // delete reaches the server.
        tap(lines.getChildAt(1).findViewById(R.id.btn_min));
        confirm();
        waitFor("deleted", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("ลบสินค้าในตะกร้าแล้ว", ShadowToast.getTextOfLatestToast());
        // Product 1 at quantity 3 leaves 3 × 120 = 360.
        assertTrue(text(cart.findViewById(R.id.main_content)).endsWith("ยอดรวม \n360\nสั่งซื้อ\n"));
        JsonArray server = cart();
        assertEquals(1, server.size());
        assertEquals(1, server.get(0).getAsJsonObject().get("product_id").getAsInt());

        // Checkout passes the screen's current quantities in the order data, so the local 3
        // reaches billing even though the server still holds 2.
        tap(cart.findViewById(R.id.btn_confirm));
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(BillingInfoActivity.class.getName(), checkout.getComponent().getClassName());
        CreateOrderData order = Parcels.unwrap(checkout.getParcelableExtra("OrderData"));
        assertEquals(1, order.getItemList().size());
        assertEquals(1, order.getItemList().get(0).getProductId());
        assertEquals(3, order.getItemList().get(0).getQuantity());

        cart.onBackPressed();
        returnTo(main, cart);
        waitFor("badge", () -> "2".equals(textOf(main, R.id.tv_total)));
    }

    @Test
    public void aLongPressDeletesOnTheServerAndALineAlreadyGoneShowsTheServerError() throws Exception {
        // One of each product, so the badge reads 2.
        addToServerCart(1, 1);
        addToServerCart(8, 1);
        MainActivity main = loginSubscriber();
        waitFor("badge", () -> "2".equals(textOf(main, R.id.tv_total)));
        tap(main.findViewById(R.id.btn_cart));
        CartActivity cart = next(main, CartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        waitFor("cart rows", () -> lines.getChildCount() == 2);
        // Another device removes the second line meanwhile.
        api(token(), "carts/deleteItemInCart", null,
                "item_id", cart().get(1).getAsJsonObject().get("item_id").getAsString());

        // Long press on the line already gone from the server shows the server's error toast, and
        // the adapter keeps both lines.
        assertTrue(lines.getChildAt(1).findViewById(R.id.list_item).performLongClick());
        confirm();
        waitFor("refusal", () -> "ไม่พบสินค้าในตะกร้า".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(lines.getChildAt(0).findViewById(R.id.list_item).performLongClick());
        confirm();
        // Both the adapter count and the child views are awaited so that row 0 is the remaining
        // line when it is tapped.
        waitFor("deleted", () -> lines.getAdapter().getItemCount() == 1 && lines.getChildCount() == 1);
        // Both server lines are now gone, one removed by the other session and one by this delete,
        // although the screen still lists product 8.
        assertEquals(0, cart().size());

        tap(lines.getChildAt(0).findViewById(R.id.list_item));
        // Tapping the remaining row opens product detail with that product's id under "ID".
        Intent detail = shadowOf(cart).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("ID", 0));
    }

    /**
     * Opens the first product of the first category from the drawer and waits until its content is
     * visible.
     */
    private ProductDetailActivity openFirstProduct(MainActivity main) {
        drawer(main, R.id.menu_product);
        tap(sectionList(main, CategoryFragment.class).getChildAt(0).findViewById(R.id.list_item));
        tap(sectionList(main, ProductFragment.class).getChildAt(0).findViewById(R.id.list_item));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor("product", () -> detail.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * The main screen's list, whose rows show the in-cart counts.
     */
    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }
}
