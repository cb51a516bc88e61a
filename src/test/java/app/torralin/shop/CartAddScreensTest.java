/*
 * Covers the two screens the cart opens for adding products, each run against the subscriber's
 * cart on the stub server. Each test seeds the server cart, logs in, opens the cart through
 * openCart and then drives the add screen. It checks the rows, the total, the server's cart lines
 * and the badge. openCart returns the ActivityController rather than the activity, so a test can
 * later run the cart through stop and restart and watch it reload.
 */
package app.torralin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.AddCartSuccessActivity;
import app.torralin.Activity.AddProduct2Activity;
import app.torralin.Activity.AddProductCartActivity;
import app.torralin.Activity.CartActivity;
import app.torralin.Fragment.CategoryFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screens the cart opens to add more: AddProductCartActivity (its fab) and AddProduct2Activity (its cart button). */
public class CartAddScreensTest extends ShopTestBase {

    @Test
    public void theFabAddsAProductPickedFromTheListAndTheCartReloadsWithIt() throws Exception {
        // Two of product 1 go in first, so the picker's first row is already in the cart.
        addToServerCart(1, 2);
        MainActivity main = loginSubscriber();
        CartActivity cart = openCart(main).get();
        tap(cart.findViewById(R.id.fab));
        AddProductCartActivity add = next(cart, AddProductCartActivity.class);
        RecyclerView products = add.findViewById(R.id.recycler_view);
        // More than one row must be bound before child 1 can be tapped.
        waitFor("products", () -> products.getChildCount() > 1);
        // The product already in the cart offers no add button.
        assertTrue(text(products.getChildAt(0)).startsWith("ขมิ้นชันผง\n"));
        assertEquals(View.GONE, products.getChildAt(0).findViewById(R.id.bt_add_to_cart).getVisibility());
        assertTrue(text(products.getChildAt(1)).startsWith("ฟ้าทะลายโจรอบแห้ง\n"));
        tap(products.getChildAt(1).findViewById(R.id.bt_add_to_cart));
        // The add waits for a confirmation dialog; only after it does the picker finish with
        // RESULT_OK.
        confirm();
        waitFor("added", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Handing the picker's result back to the cart makes the cart reload its lines from the
        // server.
        returnTo(cart, add);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        waitFor("cart reloaded", () -> lines.getChildCount() == 2);
        assertTrue(text(lines.getChildAt(1)).startsWith("ฟ้าทะลายโจรอบแห้ง\n90\n"));
        // The total is 2 × 120 for product 1 plus 90 for one of product 2: 240 + 90 = 330.
        assertTrue(text(cart.findViewById(R.id.main_content)).endsWith("ยอดรวม \n330\nสั่งซื้อ\n"));
        JsonArray server = cart();
        assertEquals(2, server.size());
        assertEquals(2, server.get(1).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(1, server.get(1).getAsJsonObject().get("quantity").getAsInt());
        cart.onBackPressed();
        returnTo(main, cart);
        // The main badge counts quantities, not lines: two lines give 2 + 1 = 3.
        waitFor("badge", () -> "3".equals(textOf(main, R.id.tv_total)));
    }

    @Test
    public void anAddTheServerRefusesKeepsThePickerOpenAndTheCartAsItWas() throws Exception {
        addToServerCart(1, 1);
        // Setting product 2 to draft as the admin makes the server refuse adding it.
        api(tokenOf("admin", "admin1234"), "products/updateProduct", null,
                "id", "2", "name", "ฟ้าทะลายโจรอบแห้ง", "status", "draft");
        CartActivity cart = openCart(loginSubscriber()).get();
        tap(cart.findViewById(R.id.fab));
        AddProductCartActivity add = next(cart, AddProductCartActivity.class);
        RecyclerView products = add.findViewById(R.id.recycler_view);
        waitFor("products", () -> products.getChildCount() > 1);
        tap(products.getChildAt(1).findViewById(R.id.bt_add_to_cart));
        confirm();
        waitFor("refusal", () -> "สินค้านี้สั่งซื้อไม่ได้".equals(ShadowToast.getTextOfLatestToast()));
        // On a refusal the picker stays open and the server cart keeps its single line.
        assertFalse(add.isFinishing());
        assertEquals(1, cart().size());
    }

    @Test
    public void theCartButtonOpensTheCatalogueWhereBackReturnsToTheGridAndAnAddReachesTheCart() throws Exception {
        addToServerCart(1, 2);
        MainActivity main = loginSubscriber();
        ActivityController<CartActivity> cartScreen = openCart(main);
        // The cart's own btn_cart opens the catalogue screen, which carries its own badge.
        tap(cartScreen.get().findViewById(R.id.btn_cart));
        AddProduct2Activity more = next(cartScreen.get(), AddProduct2Activity.class);
        // The catalogue's badge starts at 2, the seeded quantity.
        waitFor("badge", () -> "2".equals(textOf(more, R.id.tv_total)));
        tap(sectionList(more, CategoryFragment.class).getChildAt(1).findViewById(R.id.list_item));
        assertTrue(text(sectionList(more, ProductFragment.class).getChildAt(0)).startsWith("ขิงผง\n"));
        assertEquals("เครื่องดื่ม", textOf(more, R.id.tv_title));
        assertEquals(View.VISIBLE, more.findViewById(R.id.btn_search).getVisibility());

        // Back inside the catalogue returns from the product list to the category grid rather than
        // leaving the screen; the restored title and hidden search button show the grid is back.
        more.onBackPressed();
        sectionList(more, CategoryFragment.class);
        assertEquals("หมวดหมู่สินค้า", textOf(more, R.id.tv_title));
        assertEquals(View.GONE, more.findViewById(R.id.btn_search).getVisibility());

        tap(sectionList(more, CategoryFragment.class).getChildAt(1).findViewById(R.id.list_item));
        tap(sectionList(more, ProductFragment.class).getChildAt(0).findViewById(R.id.bt_add_to_cart));
        confirm();
        // Unlike the fab's picker, an add here starts the success screen instead of finishing with
        // a result.
        waitFor("added", () -> shadowOf(more).peekNextStartedActivity() != null);
        Intent success = shadowOf(more).getNextStartedActivity();
        assertEquals(AddCartSuccessActivity.class.getName(), success.getComponent().getClassName());
        waitFor("badge", () -> "3".equals(textOf(more, R.id.tv_total)));
        JsonArray server = cart();
        assertEquals(2, server.size());
        // The new server line is product 7, the first product of the second category.
        assertEquals(7, server.get(1).getAsJsonObject().get("product_id").getAsInt());

        // Back on the cart screen, which reloads as it shows again.
        cartScreen.pause().stop().restart().resume();
        RecyclerView lines = cartScreen.get().findViewById(R.id.recycler_cart);
        waitFor("cart reloaded", () -> lines.getChildCount() == 2);
        // 240 for product 1 plus one product 7 gives 320, so product 7 is priced at 80.
        assertTrue(text(cartScreen.get().findViewById(R.id.main_content)).endsWith("ยอดรวม \n320\nสั่งซื้อ\n"));
    }

    /** Opens the cart from the main screen's cart button, keeping its controller, and waits for its rows. */
    private static ActivityController<CartActivity> openCart(MainActivity main) {
        // Both the badge layout and the cart button must be visible before the tap is made.
        waitFor("badge", () -> main.findViewById(R.id.ly_cart).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.btn_cart).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.btn_cart));
        // The started intent is replayed through buildActivity so the test owns this controller,
        // where next would give only the activity.
        ActivityController<CartActivity> cart = Robolectric.buildActivity(CartActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // At least one row is required, so callers must seed the server cart first.
        waitFor("cart rows", () -> ((RecyclerView) cart.get().findViewById(R.id.recycler_cart)).getChildCount() > 0);
        return cart;
    }
}
