/*
 * Shows what a signed-out user can reach from the login screen. The test waits for the carousel
 * adapter and the caption, lays the pager out by hand so its pages have a size, and taps the
 * second page. It then reads every product row on the ProductListFirstActivity that opens.
 * rowsText binds each adapter position into a new holder, so rows that are not on screen are read
 * too.
 */
package app.torralin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.ProductListFirstActivity;
import app.torralin.AppTestBase;
import app.torralin.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** What a guest sees on the login screen, and a suggested category's products. */
public class GuestTest extends AppTestBase {

    @Test
    public void captionAndSuggestedCategoriesShowAndATapListsThatCategorysProducts() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The pager is the first child of the carouselView container.
        ViewPager pager = (ViewPager) ((ViewGroup) login.findViewById(R.id.carouselView)).getChildAt(0);
        waitFor("caption and carousel", () -> pager.getAdapter() != null
                && screenText(login.findViewById(R.id.tv_caption)).contains("ส่งทั่วไทย"));
        // The carousel holds three suggested categories.
        assertEquals(3, pager.getAdapter().getCount());

        // The pager is not laid out by itself here, so its pages have no size to tap until it is
        // measured and laid out.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 400);
        tap(pager.getChildAt(1)); // the second page: category 2, drinks

        // The tap must have started the product list for that category.
        ProductListFirstActivity list = next(login, ProductListFirstActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("products", () -> rows.getAdapter() != null);
        String shown = rowsText(rows);
        // The second category has seven products in the seed data; the last assert checks that a
        // product of another category is absent.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("ชาเขียวใบหม่อน") && shown.contains("ขิงผง"));
        assertTrue(shown, !shown.contains("ขมิ้นชันผง"));
    }

    /** The text of every row, each bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static String rowsText(RecyclerView list) {
        // The raw adapter type forces the unchecked cast. createViewHolder and bindViewHolder go
        // through the adapter's own binding, so the text matches what a row would show.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            text.append(screenText(holder.itemView));
        }
        return text.toString();
    }
}
