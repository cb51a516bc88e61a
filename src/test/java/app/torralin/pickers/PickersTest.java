/*
 * Drives each search and picker screen through Robolectric and checks the result intent it
 * finishes with. It also checks that the category picker refuses a guest. Text searches hand back
 * the typed words under "Criteria". List pickers hand back a Parcels-wrapped model under the same
 * key the caller used to pass the list in. The country and state lists are fetched from the stub
 * server through list, so they match what a caller would pass. The category picker loads its own
 * list, so its tests wait for an adapter before touching rows.
 */
package app.torralin.pickers;

import static app.torralin.account.Steps.ask;
import static app.torralin.account.Steps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.torralin.Activity.CartSummaryActivity;
import app.torralin.Activity.SearchCategoryActivity;
import app.torralin.Activity.SearchCountryActivity;
import app.torralin.Activity.SearchStateActivity;
import app.torralin.Activity.SearchUserOrderActivity;
import app.torralin.Activity.TextSearchActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.Model.Category;
import app.torralin.Model.Country;
import app.torralin.Model.State;
import app.torralin.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Each picker hands back, under the caller's key, what the user chose. */
public class PickersTest extends AppTestBase {

    @Test
    public void pickersReturnWhatTheCallerReadsAndCartSummaryOpens() throws Exception {
        // Only the text search is reached by navigation, through the order section's search
        // button; every later screen is built directly with Robolectric.
        MainActivity main = login("admin", "admin1234");
        drawer(main, R.id.menu_order);
        tap(main.findViewById(R.id.btn_search));
        Activity text = next(main, TextSearchActivity.class);
        assertEquals("ขมิ้น", criteria(text, "ขมิ้น"));

        Activity orders = Robolectric.buildActivity(SearchUserOrderActivity.class).setup().get();
        assertEquals("1002", criteria(orders, "1002"));

        SearchCategoryActivity categories = Robolectric.buildActivity(SearchCategoryActivity.class).setup().get();
        ListView categoryList = categories.findViewById(R.id.list_view);
        // The category picker fills its list after setup, so the test waits for an adapter before
        // looking for the row.
        waitFor("categories", () -> categoryList.getAdapter() != null);
        tapRow(categoryList, "ดูแลผิว");
        // The type witness is needed because the result is used at once; without it T would be
        // inferred as Object and getId would not compile.
        assertEquals(3, this.<Category>result(categories, "Category").getId());

        // The picker reads its choices from the same key it later answers under, here "Country",
        // so the intent carries the server's country list wrapped by Parcels.
        Intent countries = new Intent().putExtra("Country", Parcels.wrap(list("common/getCountryList", Country.class)));
        Activity country = Robolectric.buildActivity(SearchCountryActivity.class, countries).setup().get();
        tapRow(country.findViewById(R.id.list_view), "ลาว");
        assertEquals("LA", this.<Country>result(country, "Country").getCode());

        // The state picker gets its states from the caller rather than loading them, so the route
        // fixes the country as TH.
        Intent states = new Intent().putExtra("State",
                Parcels.wrap(list("common/getStateListByCountry?country_code=TH", State.class)));
        Activity state = Robolectric.buildActivity(SearchStateActivity.class, states).setup().get();
        tapRow(state.findViewById(R.id.list_view), "เชียงใหม่");
        assertEquals("TH-50", this.<State>result(state, "State").getCode());

        // The summary screen is opened with no extras and must neither finish nor stay hidden.
        CartSummaryActivity summary = Robolectric.buildActivity(CartSummaryActivity.class).setup().get();
        assertFalse(summary.isFinishing());
        assertTrue(summary.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void typingFiltersThePickersListsAndAGuestCannotListCategories() throws Exception {
        // This test runs without a login; the country and state pickers still work because their
        // lists arrive in the intent.
        Intent countries = new Intent().putExtra("Country", Parcels.wrap(list("common/getCountryList", Country.class)));
        Activity country = Robolectric.buildActivity(SearchCountryActivity.class, countries).setup().get();
        ListView countryList = country.findViewById(R.id.list_view);
        assertEquals(2, countryList.getAdapter().getCount());
        // Two countries show unfiltered and the typed text leaves one; the filter applies after
        // typing, hence the wait.
        type(country.findViewById(R.id.et_search), "ลา");
        waitFor("filter", () -> countryList.getAdapter().getCount() == 1);
        tapRow(countryList, "ลาว");

        Intent states = new Intent().putExtra("State",
                Parcels.wrap(list("common/getStateListByCountry?country_code=LA", State.class)));
        Activity state = Robolectric.buildActivity(SearchStateActivity.class, states).setup().get();
        ListView stateList = state.findViewById(R.id.list_view);
        // The typed text sits at the end of the remaining state's name, so the filter matches
        // inside names, not only at their start.
        type(state.findViewById(R.id.et_search), "บาง");
        waitFor("filter", () -> stateList.getAdapter().getCount() == 1);
        assertTrue(screenText(stateList.getAdapter().getView(0, null, stateList)).contains("หลวงพระบาง"));

        // With no session, the category picker refuses with a toast and hides both its main layout
        // and its progress bar.
        SearchCategoryActivity categories = Robolectric.buildActivity(SearchCategoryActivity.class).setup().get();
        waitFor("refusal", () -> "กรุณาเข้าสู่ระบบ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, categories.findViewById(R.id.layout_main).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.progress_bar).getVisibility());
    }

    /** Types the text, taps search, and reads the "Criteria" the screen hands back. */
    private static String criteria(Activity search, String text) {
        type(search.findViewById(R.id.et_search), text);
        tap(search.findViewById(R.id.btn_search));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        return shadowOf(search).getResultIntent().getStringExtra("Criteria");
    }

    /**
     * Checks that the picker finished with RESULT_OK and unwraps the Parcels extra under key; T is
     * unchecked, so a wrong type witness fails only where the value is used.
     */
    private <T> T result(Activity picker, String key) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return Parcels.unwrap(shadowOf(picker).getResultIntent().getParcelableExtra(key));
    }

    /** The server's list, as the app's callers pass it to a picker. */
    private static <T> List<T> list(String route, Class<T> type) throws Exception {
        // Parses the response's data member into a List of type, building the generic type with
        // TypeToken because List<T> has no class literal; a route may carry its query string, as
        // the state lookups do.
        return new Gson().fromJson(ask(route, null).get("data"),
                TypeToken.getParameterized(List.class, type).getType());
    }
}
