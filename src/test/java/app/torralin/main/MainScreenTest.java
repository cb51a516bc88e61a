/*
 * Checks MainActivity's navigation as a subscriber and as admin. Drawer items swap the shown
 * fragment and the toolbar title. A category's products sit on the section's stack. Back at a
 * section root needs two presses within a time window to exit. The cart badge sums the quantities
 * held on the server. Cart lines are added through the API with the login's token before a new
 * MainActivity is built, so the badge comes from that screen's first cart load. The private
 * helpers read the drawer menu and trimmed view text, and tapRow taps a RecyclerView row by
 * binding it itself.
 */
package app.torralin.main;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import app.torralin.AppTestBase;
import app.torralin.Fragment.CategoryFragment;
import app.torralin.Fragment.InfoFragment;
import app.torralin.Fragment.ManualFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.Fragment.UserOrderFragment;
import app.torralin.Fragment.UserProfileFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen's drawer sections, title, back stack, exit and cart badge, and the manual. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void drawerSectionsTitleBackStackExitAndCartBadge() throws Exception {
        login("somchai", "somchai1234");
        // Quantities 2 and 3 sum to the badge's 5.
        ask("carts/addToCart?product_id=7&quantity=2", token());
        ask("carts/addToCart?product_id=8&quantity=3", token());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("cart badge", () -> main.findViewById(R.id.layout_total).getVisibility() == View.VISIBLE);
        assertEquals("5", text(main, R.id.tv_total));
        assertEquals("Torralin", text(main, R.id.tv_title));
        assertTrue(shown(main) instanceof InfoFragment);
        // The admin section is hidden for a subscriber.
        assertFalse(menu(main).findItem(R.id.menu_admin).isVisible());

        drawer(main, R.id.menu_profile);
        assertTrue(shown(main) instanceof UserProfileFragment);
        assertEquals("โปรไฟล์", text(main, R.id.tv_title));
        drawer(main, R.id.menu_order);
        assertTrue(shown(main) instanceof UserOrderFragment);
        // The orders section shows the search button, and the check after the back press expects
        // it hidden again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_search).getVisibility());
        drawer(main, R.id.menu_product);
        assertTrue(shown(main) instanceof CategoryFragment);
        assertEquals("หมวดหมู่สินค้า", text(main, R.id.tv_title));

        // A category pushes its products on the section's stack; back pops it.
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        waitFor("categories", () -> grid.getAdapter() != null);
        // Position 1 is the category whose product list brings the title checked next.
        tapRow(grid, 1);
        assertTrue(shown(main) instanceof ProductFragment);
        assertEquals("เครื่องดื่ม", text(main, R.id.tv_title));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof CategoryFragment);
        assertEquals("หมวดหมู่สินค้า", text(main, R.id.tv_title));
        assertEquals(View.GONE, main.findViewById(R.id.btn_search).getVisibility());

        // At the section's root the first back only warns; the second exits.
        main.onBackPressed();
        assertEquals("กดอีกครั้งเพื่อออก", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void manualOpensFromTheDrawer() {
        MainActivity main = login("malee", "malee1234");
        drawer(main, R.id.menu_manual);
        assertTrue(shown(main) instanceof ManualFragment);
        assertEquals("คู่มือ", text(main, R.id.tv_title));
        assertTrue(screenText(shown(main).getView()).contains("วิธีใช้งาน"));
    }

    @Test
    public void adminSeesAdminSectionsEmptyCartHidesBadgeAndExitArmsForOneSecond() {
        MainActivity main = login("admin", "admin1234");
        assertTrue(menu(main).findItem(R.id.menu_admin).isVisible());
        // An empty cart hides ly_cart. It is loaded asynchronously, so the check waits for it.
        waitFor("cart", () -> main.findViewById(R.id.ly_cart).getVisibility() == View.GONE);

        main.onBackPressed();
        // Once 1001 ms pass, the first press no longer counts, so the second press only warns
        // again and the screen stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    private static Menu menu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private static String text(MainActivity main, int id) {
        return screenText(main.findViewById(id)).trim();
    }

    /** Taps the row at the position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static void tapRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is created and bound outside the list's layout, so the row can be tapped
        // whether or not the list has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        tap(holder.itemView);
    }
}
