/*
 * Lets tests drive the app screen by screen while network calls go to a local StubServer. Before
 * each test the server starts on the port named by the app's base URL and stored login state is
 * wiped; after it the server stops. Helpers such as tap, type, next, returnTo and confirm act on
 * views and intents, then idle the paused main looper so the work they post runs. waitFor idles
 * repeatedly until a background reply lands. login chains these into one pass from the login
 * screen to MainActivity.
 */
package app.torralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.torralin.Activity.LoginActivity;
import app.torralin.Manager.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Runs the app as a user does: the server stand-in on the port the app's setting names, screens
 * started from the intents the app sends, the paused main looper driven while calls are in flight.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Created anew in startServer and stopped in stopServer, so each test gets its own server.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Only the port is taken from the URL: the app keeps calling the address its string
        // resource names, and the server must listen exactly there.
        server = StubServer.start(Uri.parse(url).getPort());
        // Singletons outlive one test's application: start each test logged out.
        PreferenceManager.getInstance().setToken(null);
        // Runs with the token cleared so no login data, saved under either key, leaks between
        // tests.
        PreferenceManager.getInstance().clearQbData();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A fixed ten-second budget counted from the first call.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idle comes before the check so callbacks posted by finished background calls run
            // first and can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition fails, so a condition that turns true at the
            // deadline still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                // The short sleep lets background threads make progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        // Compares class names, so a different screen fails here rather than at the later cast.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the very intent it was started with,
        // extras included.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the finished screen's result back to the one that started it, as the system does. */
    public static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // Delivers the finished screen's result code and data to the caller, keyed by the intent
        // that started it.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Lets work the caller posted while handling the result run before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog on screen. */
    public static void confirm() {
        // Casts to the support AlertDialog, so a dialog of another kind throws here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the form's confirm button, confirms, and waits for the form to finish. */
    public static void save(Activity form, String what) {
        // Confirm button first, then the dialog it raises, then a wait, because the form finishes
        // only after its save call returns.
        tap(form.findViewById(R.id.btn_confirm));
        confirm();
        waitFor(what, form::isFinishing);
    }

    /** Searches through the search button and the search screen it opens. */
    public static void textSearch(Activity from, Class<? extends Activity> screen, String text) {
        tap(from.findViewById(R.id.btn_search));
        // The search screen must be the next one started, or next fails.
        Activity search = next(from, screen);
        type(search.findViewById(R.id.et_search), text);
        tap(search.findViewById(R.id.btn_search));
        // Requires the search screen to have finished, so its result reaches the caller.
        returnTo(from, search);
    }

    /** Picks the drawer item, as the NavigationView reports a tap to its listener. */
    public static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only when the item was handled, so an unknown id
        // fails the test.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the screen shows in its container. */
    public static Fragment shown(FragmentActivity activity) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Hands a result back to the activity that started the screen for it. */
    public static void answer(Activity caller, int resultCode, Intent data) {
        // Consumes the started-for-result intent. It throws if nothing was started that way.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, resultCode, data);
    }

    /** A small PNG in a temporary file, as the image picker hands one back. */
    public static File png() throws IOException {
        File file = File.createTempFile("picked", ".png");
        // A 4 by 4 RGB image, enough for a decoder to accept the file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Binds a row to the product at one position and waits for its picture, then binds the same row
     * to another, as the list does with a row it reuses: the picture the row shows then.
     */
    @SuppressWarnings("unchecked")
    public static Drawable reboundPicture(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creates a standalone row of the view type of the first position, as the list would
        // before reusing it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(first));
        ImageView picture = row.itemView.findViewById(R.id.image_view);
        adapter.bindViewHolder(row, first);
        // Waits until the first product's picture has loaded into the row.
        waitFor("picture", () -> picture.getDrawable() != null);
        adapter.bindViewHolder(row, then);
        // Idles once, so anything pending from either bind runs before the drawable is read back.
        shadowOf(Looper.getMainLooper()).idle();
        return picture.getDrawable();
    }

    /**
     * Casts to EditText, so any other view type throws.
     */
    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    public static void tap(View view) {
        // performClick is false when the view has no click listener, which fails the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the text view of that id. */
    public static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String textOf(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The error a field (or a selector's text) shows, or null. */
    public static String error(View field) {
        // A TextView answers for itself, and EditText counts as one.
        if (field instanceof TextView) {
            CharSequence error = ((TextView) field).getError();
            return error == null ? null : error.toString();
        }
        // Otherwise the children are searched depth first, and the first error found wins.
        if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                String error = error(((ViewGroup) field).getChildAt(i));
                if (error != null) {
                    return error;
                }
            }
        }
        return null;
    }

    /** Every shown text of the view tree, one per line. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Both INVISIBLE and GONE stop the walk, and the whole subtree is skipped with them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Logs in through the login screen and opens the main screen. */
    public static MainActivity login(String username, String password) {
        // Built without an intent, as a cold start would, after startServer cleared any stored
        // login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_user_name), username);
        type(login.findViewById(R.id.et_password), password);
        tap(login.findViewById(R.id.btn_login));
        // peek leaves the intent in place so next can take it and check its class.
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }
}
