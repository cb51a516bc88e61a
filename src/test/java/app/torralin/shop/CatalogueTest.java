/*
 * Walks the subscriber's catalogue: the category grid, one category's products, a text search, and
 * product detail with its picture carousel. It then tests the product list's paging against the
 * stub server. The paging test stops and restarts the server so that one page request fails and
 * its retry succeeds. addProducts grows the first category so there are further pages to load.
 */
package app.torralin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.ProductDetailActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.Fragment.CategoryFragment;
import app.torralin.Fragment.ProductFragment;
import app.torralin.MainActivity;
import app.torralin.R;

import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/** The catalogue from the drawer's Products section. */
public class CatalogueTest extends ShopTestBase {

    @Test
    public void categoryGridProductListTextSearchAndDetailCarousel() {
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_product);
        RecyclerView grid = sectionList(main, CategoryFragment.class);
        // Four categories; the first one holds seven products.
        assertEquals(4, grid.getAdapter().getItemCount());
        tap(grid.getChildAt(0).findViewById(R.id.list_item));

        RecyclerView products = sectionList(main, ProductFragment.class);
        assertEquals("สมุนไพร", textOf(main, R.id.tv_title));
        assertEquals(7, products.getAdapter().getItemCount());
        assertTrue(text(products.getChildAt(0)).startsWith("ขมิ้นชันผง\nสมุนไพร\n"));

        textSearch(main, TextSearchActivity.class, "ผง");
        // The search results replace the adapter of recycler_view, so the test waits for it before
        // counting.
        waitFor("search result", () -> list(main).getAdapter() != null);
        assertEquals(4, list(main).getAdapter().getItemCount());

        tap(list(main).getChildAt(0).findViewById(R.id.list_item));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitFor("product", () -> detail.findViewById(R.id.main_content).getVisibility() == View.VISIBLE);
        assertEquals("ขมิ้นชันผง", textOf(detail, R.id.tv_title_1));
        assertEquals("120", textOf(detail, R.id.tv_price));
        // The carousel's first child is its ViewPager; this product has two pages, and at least
        // one is attached.
        ViewPager pages = (ViewPager) ((CarouselView) detail.findViewById(R.id.carouselView)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(pages.getChildCount() > 0);
    }

    @Test
    public void productsPageTenAtATimeWithALoadingRowAndAFailedPageIsAskedAgain() throws Exception {
        // Fifteen added to seven makes 22 products, which load as pages of 10, 10 and 2.
        addProducts(15);
        MainActivity main = loginSubscriber();
        drawer(main, R.id.menu_product);
        tap(sectionList(main, CategoryFragment.class).getChildAt(0).findViewById(R.id.list_item));
        RecyclerView products = sectionList(main, ProductFragment.class);
        assertEquals(10, products.getAdapter().getItemCount());
        // A reused row shows no picture for an added product that has none.
        assertNull(reboundPicture(products, 0, 7));

        int port = server.getPort();
        server.stop();
        // With the server down, reaching the end asks once for more at 10 rows; the request fails
        // with a toast and the ten rows stay.
        assertEquals(Collections.singletonList(10), scrollToEnd(products));
        waitFor("error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(10, products.getAdapter().getItemCount());

        // Restarting on the same port lets the app reach the server at the address it already
        // uses; the new server needs the fifteen products again, as the total of 22 = 7 + 15 later
        // shows.
        server = StubServer.start(port);
        addProducts(15);
        // Pulling up retries the failed page from 10 rows.
        assertEquals(Collections.singletonList(10), pullUp(products));
        waitFor("page 2", () -> products.getAdapter().getItemCount() == 20);
        assertEquals(Collections.singletonList(20), scrollToEnd(products));
        waitFor("page 3", () -> products.getAdapter().getItemCount() == 22);
        // The last page brought only 2 of 10, so pulling up asks for nothing more.
        assertEquals(Collections.emptyList(), pullUp(products));
        assertEquals(22, products.getAdapter().getItemCount());
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    /** The admin adds more products to the first category (which has seven). */
    private void addProducts(int count) throws Exception {
        String admin = tokenOf("admin", "admin1234");
        for (int i = 1; i <= count; i++) {
            // Each product is priced at 10 and joins category 1 only, so that category grows by
            // count.
            api(admin, "products/createProduct", null, "name", "สินค้าเพิ่ม " + i,
                    "regular_price", "10", "categories", "[1]");
        }
    }
}
