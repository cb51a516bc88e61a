/*
 * Helpers for the shop tests, built on AppTestBase. api posts straight to the local test server
 * over HTTP, so a test can create or read data the way another client would, and tokenOf and token
 * log in through that same API. The static helpers drive screens and let the main looper run until
 * a condition holds. The loading-row helpers wrap a gesture in an adapter observer, so they report
 * only rows inserted while the gesture and its scrolling last.
 */
package app.torralin.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Support for the shopping tests, run as the subscriber somchai: the server stand-in's API called
 * directly (to set up or read its state, as another client would), and a few screen actions.
 */
public abstract class ShopTestBase extends AppTestBase {

    /**
     * These are the same credentials that token() sends to the API, so the screens and the direct
     * calls act as one user.
     */
    protected static MainActivity loginSubscriber() {
        return login("somchai", "somchai1234");
    }

    /** Posts to the server stand-in: JSON when json is given, else the name/value fields as a form. */
    protected JsonObject api(String token, String route, String json, String... fields) throws IOException {
        // The route is joined to the server root on the loopback address, for example
        // orders/getOrderById.
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.getPort() + "/" + route).openConnection();
        // Enabling output makes HttpURLConnection send a POST. A body is always written, even an
        // empty one, as for carts/getCurrentCart.
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        StringBuilder body = new StringBuilder(json == null ? "" : json);
        // This loop runs only without json and reads fields as name/value pairs. ("id", "1002")
        // gives id=1002, and two pairs give username=somchai&password=somchai1234. Only values are
        // URL-encoded, and an odd number of fields throws ArrayIndexOutOfBoundsException.
        for (int i = 0; json == null && i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        c.setRequestProperty("Content-Type", json != null ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error status getInputStream throws IOException, so a refused call fails the test
        // here instead of returning an error body. The answer must be a JSON object.
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    protected String tokenOf(String user, String password) throws IOException {
        // Each call logs in anew and returns the token from data.token.
        return api(null, "authen/login", null, "username", user, "password", password)
                .getAsJsonObject("data").get("token").getAsString();
    }

    protected String token() throws IOException {
        return tokenOf("somchai", "somchai1234");
    }

    protected void addToServerCart(int product, int quantity) throws Exception {
        JsonObject answer = api(token(), "carts/addToCart", null,
                "product_id", String.valueOf(product), "quantity", String.valueOf(quantity));
        // Checking the success flag makes a refused add fail here, not in a later check on the
        // cart.
        assertTrue(answer.get("success").getAsBoolean());
    }

    /** somchai's cart as the server holds it. */
    protected JsonArray cart() throws Exception {
        return api(token(), "carts/getCurrentCart", null).getAsJsonArray("data");
    }

    /** The shown section's list, once its rows are laid out. */
    protected static RecyclerView sectionList(FragmentActivity main, Class<?> section) {
        // Waits until the shown fragment is of the given class and the list has at least one
        // laid-out row. A section with no rows therefore never satisfies the wait.
        waitFor(section.getSimpleName() + " rows", () -> section.isInstance(shown(main))
                && main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return main.findViewById(R.id.recycler_view);
    }

    protected static String text(View view) {
        return screenText(view);
    }

    /** Types the text into a picker's search box and taps the one row left. */
    protected static void pick(Activity picker, String text) {
        ((EditText) picker.findViewById(R.id.et_search)).setText(text);
        ViewGroup rows = picker.findViewById(R.id.list_view);
        // Waits until the filter leaves exactly one row containing the text. While two rows still
        // match, it keeps waiting.
        waitFor("one " + text + " row", () -> rows.getChildCount() == 1 && text(rows).contains(text));
        tap(rows.getChildAt(0));
    }

    /** Scrolls the paged list to its last row; answers the positions that showed a loading row. */
    protected static List<Integer> scrollToEnd(RecyclerView list) {
        // This targets the adapter's last position, which is -1 for an empty adapter.
        return loadingRowsWhile(list, () -> list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1));
    }

    /** A drag up on a list already at its end, as a user pulls again for more. */
    protected static List<Integer> pullUp(RecyclerView list) {
        return loadingRowsWhile(list, () -> {
            // All events share t as their down time, and their event times rise from it.
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 5; i++) {
                // Five moves of 40 px each lift the finger 200 px, dragging the content toward the
                // list's end.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
            }
            // Held still, then lifted: no fling follows.
            for (int i = 1; i <= 3; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 + i * 30, MotionEvent.ACTION_MOVE, x, y - 200, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 200, 0));
        });
    }

    /** Positions where a loading row (a loading holder with its spinner on) appeared during the gesture. */
    private static List<Integer> loadingRowsWhile(RecyclerView list, Runnable gesture) {
        List<Integer> loading = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.AdapterDataObserver watcher = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // A throwaway holder is created and bound for the first inserted position only.
                // This checks what a row there shows whether or not it is on screen. Any further
                // positions in the same insert are not checked.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(start));
                adapter.bindViewHolder(row, start);
                if (row instanceof LoadingViewHolder
                        && row.itemView.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE) {
                    loading.add(start);
                }
            }
        };
        adapter.registerAdapterDataObserver(watcher);
        gesture.run();
        // The looper is advanced in 20 ms steps: at least 5 steps (100 ms) so a load the gesture
        // started can post its inserts, then until scrolling is idle, for at most 100 steps (2 s).
        for (int i = 0; i < 100 && (i < 5 || list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Unregistering keeps later inserts, such as the next page arriving, out of the result.
        adapter.unregisterAdapterDataObserver(watcher);
        return loading;
    }
}
