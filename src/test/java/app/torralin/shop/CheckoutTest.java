/*
 * Drives checkout from the cart through the billing form, the address choice, the shipping method
 * screen and the success screen. It then checks the order the stub server recorded. openBilling
 * reaches a loaded billing form. pickCountry and pickState open the picker screens, choose a row
 * and hand the result back to the form. The subscriber already has two orders on the server, so a
 * created order makes three and a refused one leaves two.
 */
package app.torralin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import app.torralin.Activity.BillingInfoActivity;
import app.torralin.Activity.CalcTotalActivity;
import app.torralin.Activity.CartActivity;
import app.torralin.Activity.OrderSuccessActivity;
import app.torralin.Activity.SearchCountryActivity;
import app.torralin.Activity.SearchStateActivity;
import app.torralin.Activity.SelectAddressActivity;
import app.torralin.Activity.SheepingInfoActivity;
import app.torralin.MainActivity;
import app.torralin.Model.CreateOrderData;
import app.torralin.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout from the cart to the order the server creates. */
public class CheckoutTest extends ShopTestBase {

    @Test
    public void checkoutToANewShippingAddressCreatesTheOrder() throws Exception {
        // Two of product 1, 240 in all.
        addToServerCart(1, 2);
        api(token(), "profile/updateProfile", null, "address_2", "ตำบลในเมือง");
        // The billing form opens filled from the profile, including its state.
        BillingInfoActivity billing = openBilling();
        assertEquals("สมชาย", textOf(billing, R.id.et_first_name));
        // The profile's two address lines fill the one address field, a space between.
        assertEquals("45/1 หมู่ 3 ถนนมิตรภาพ ตำบลในเมือง", textOf(billing, R.id.et_address));
        assertTrue(text(billing.findViewById(R.id.sl_state)).startsWith("ขอนแก่น"));
        // The new billing state is sent by its code, TH-50, as the order check below shows.
        pickState(billing, "เชียงใหม่");
        tap(billing.findViewById(R.id.btn_confirm));

        SelectAddressActivity select = next(billing, SelectAddressActivity.class);
        // Change leads to a separate shipping form, while btn_no_change in the last test goes
        // straight to the totals.
        tap(select.findViewById(R.id.btn_change));
        SheepingInfoActivity shipping = next(select, SheepingInfoActivity.class);
        waitForForm(shipping);
        // The country comes first because the state picker then offers states of the chosen
        // country.
        pickCountry(shipping, "ลาว");
        pickState(shipping, "หลวงพระบาง");
        type(shipping.findViewById(R.id.et_address), "บ้านเลขที่ 9 ถนนล้านช้าง");
        tap(shipping.findViewById(R.id.btn_confirm));

        CalcTotalActivity calc = next(shipping, CalcTotalActivity.class);
        ListView types = calc.findViewById(R.id.list_view);
        waitFor("shipping types", () -> types.getChildCount() == 1);
        // A Laos address offers a single method, at 350.
        assertEquals("EMS ต่างประเทศ\n350฿\n", text(types));
        assertEquals("240", textOf(calc, R.id.tv_value));
        tap(types.getChildAt(0));
        // 240 for the goods plus 350 for shipping gives 590.
        assertEquals("590", textOf(calc.findViewById(R.id.layout_summary), R.id.tv_total));
        tap(calc.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("order", () -> shadowOf(calc).peekNextStartedActivity() != null);

        OrderSuccessActivity done = next(calc, OrderSuccessActivity.class);
        assertEquals("240", textOf(done, R.id.tv_value));
        assertEquals("350", textOf(done, R.id.tv_shiping_value));
        assertEquals("590", textOf(done, R.id.tv_total));
        JsonArray orders = orders();
        // Two existing orders plus the new one; index 0 is the new order.
        assertEquals(3, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("590", order.get("total").getAsString());
        assertEquals("TH-50", order.getAsJsonObject("billing").get("state").getAsString());
        // The shipping state is stored by its code, LP.
        assertEquals("LP", order.getAsJsonObject("shipping").get("state").getAsString());
        assertEquals("บ้านเลขที่ 9 ถนนล้านช้าง", order.getAsJsonObject("shipping").get("address_1").getAsString());
        assertEquals(2, order.getAsJsonArray("item_list").get(0).getAsJsonObject().get("quantity").getAsInt());
        // Creating the order empties the server cart.
        assertEquals(0, api(token(), "carts/getCurrentCart", null).getAsJsonArray("data").size());

        tap(done.findViewById(R.id.btn_confirm));
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP closes the checkout screens above an existing main screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theAddressFormRequiresItsFieldsAndAStateOfTheChosenCountry() throws Exception {
        addToServerCart(1, 1);
        BillingInfoActivity billing = openBilling();
        type(billing.findViewById(R.id.et_first_name), "");
        type(billing.findViewById(R.id.et_phone), "");
        // Changing the country leaves the state empty, so three required fields fail: first name,
        // phone and state.
        pickCountry(billing, "ลาว");
        tap(billing.findViewById(R.id.btn_confirm));
        String required = billing.getString(R.string.required);
        assertEquals(required, error(billing.findViewById(R.id.et_first_name)));
        assertEquals(required, error(billing.findViewById(R.id.et_phone)));
        assertEquals(required, error(billing.findViewById(R.id.sl_state)));
        // A field left filled carries no error.
        assertNull(error(billing.findViewById(R.id.et_last_name)));
        assertEquals(billing.getString(R.string.please_fill_data), ShadowToast.getTextOfLatestToast());
        // Nothing starts while the form is invalid.
        assertNull(shadowOf(billing).peekNextStartedActivity());

        type(billing.findViewById(R.id.et_first_name), "สมชาย");
        type(billing.findViewById(R.id.et_phone), "0822222222");
        pickState(billing, "จำปาสัก");
        tap(billing.findViewById(R.id.btn_confirm));
        SelectAddressActivity select = next(billing, SelectAddressActivity.class);
        CreateOrderData order = Parcels.unwrap(select.getIntent().getParcelableExtra("OrderData"));
        // The order data handed to the address choice carries the billing country as its code.
        assertEquals("LA", order.getBilling().getCountry());
    }

    @Test
    public void theSameAddressShipsByTheBillingCountryAMethodIsRequiredAndARefusedOrderIsShown() throws Exception {
        // The quantity exceeds the stock, so every step passes until the final order request.
        addToServerCart(24, 13); // twelve in stock
        BillingInfoActivity billing = openBilling();
        // Confirming the profile's address unchanged bills to its country, and that country
        // decides the shipping methods.
        tap(billing.findViewById(R.id.btn_confirm));
        SelectAddressActivity select = next(billing, SelectAddressActivity.class);
        tap(select.findViewById(R.id.btn_no_change));
        CalcTotalActivity calc = next(select, CalcTotalActivity.class);
        ListView types = calc.findViewById(R.id.list_view);
        waitFor("shipping types", () -> types.getChildCount() == 2);
        // Two methods for the home country, at 50 and 80.
        assertEquals("ไปรษณีย์ลงทะเบียน\n50฿\nEMS\n80฿\n", text(types));

        tap(calc.findViewById(R.id.btn_confirm));
        // Confirming without a method marks the price field and opens no confirmation dialog.
        assertEquals(calc.getString(R.string.required), error(calc.findViewById(R.id.tv_shipping_price)));
        assertEquals(calc.getString(R.string.please_fill_data), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        tap(types.getChildAt(1));
        // 13 at 350 each is 4,550, plus 80 for the second method makes 4,630, shown with a
        // thousands separator.
        assertEquals("4,630", textOf(calc.findViewById(R.id.layout_summary), R.id.tv_total));
        tap(calc.findViewById(R.id.btn_confirm));
        confirm();
        waitFor("refusal", () -> "สินค้า แคปซูลเห็ดหลินจือ มีไม่พอ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(calc).peekNextStartedActivity());
        // The refused order starts no success screen and leaves the two existing orders.
        assertEquals(2, orders().size());
    }

    /** Logs in, opens the cart from the main screen's cart button and goes to checkout. */
    private BillingInfoActivity openBilling() {
        MainActivity main = loginSubscriber();
        // Waits only for the cart button, then expects exactly one cart line, so callers seed a
        // single product.
        waitFor("badge", () -> main.findViewById(R.id.btn_cart).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.btn_cart));
        CartActivity cart = next(main, CartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        waitFor("cart rows", () -> lines.getChildCount() == 1);
        tap(cart.findViewById(R.id.btn_confirm));
        BillingInfoActivity billing = next(cart, BillingInfoActivity.class);
        waitForForm(billing);
        return billing;
    }

    private static void waitForForm(Activity screen) {
        // The form counts as ready once its container shows and the state selector is enabled.
        waitFor("address form", () -> screen.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.sl_state).isEnabled());
    }

    private static void pickCountry(Activity form, String name) {
        tap(form.findViewById(R.id.sl_country));
        SearchCountryActivity picker = next(form, SearchCountryActivity.class);
        pick(picker, name);
        returnTo(form, picker);
        // After a country change the form is awaited again before the selector is read; pickState
        // does not wait this way.
        waitForForm(form);
        assertTrue(text(form.findViewById(R.id.sl_country)).startsWith(name));
    }

    private static void pickState(Activity form, String name) {
        tap(form.findViewById(R.id.sl_state));
        SearchStateActivity picker = next(form, SearchStateActivity.class);
        pick(picker, name);
        returnTo(form, picker);
        assertTrue(text(form.findViewById(R.id.sl_state)).startsWith(name));
    }

    /** somchai's orders as the server holds them, newest first. */
    private JsonArray orders() throws Exception {
        return api(token(), "orders/getOrdersListByUser", null).getAsJsonArray("data");
    }
}
