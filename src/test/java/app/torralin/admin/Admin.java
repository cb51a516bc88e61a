/*
 * Helpers for the admin tests. They sign in as the admin and open a drawer section, lay lists out
 * at a fixed size so their rows exist as children, then find, tap or long-press a row by its text.
 * They also scroll a RecyclerView by touch, test for its loading row, pick from a picker screen
 * and work with the list dialog on screen. Most lookups call layout first, because rows are found
 * only among the list's laid-out children.
 */
package app.torralin.admin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;
import app.torralin.View.RecyclerViewHolder.LoadingViewHolder;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the admin tests share: signing in to a drawer section, reading and tapping list rows. */
final class Admin {

    private Admin() {
    }

    /** Signs in as the admin and picks the drawer item, as a tap on it does. */
    static MainActivity open(int menuId) {
        MainActivity main = AppTestBase.login("admin", "admin1234");
        AppTestBase.drawer(main, menuId);
        return main;
    }

    /** Lays the list out tall enough for every row and gives the rows' text. */
    static String rows(ViewGroup list) {
        // At 720 by 6000 pixels, every row a list of this size holds is laid out as a child, so
        // its text can be read.
        layout(list, 6000);
        return AppTestBase.screenText(list);
    }

    private static void layout(ViewGroup list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }

    /** Taps the row that shows the text. */
    static void tapRow(ViewGroup list, String text) {
        tapIn(list, text, View.NO_ID);
    }

    /** Taps the view of that id (or, with NO_ID, the row itself) in the row that shows the text. */
    static void tapIn(ViewGroup list, String text, int id) {
        View row = row(list, text);
        // With NO_ID, the tap goes to the first view with a click listener, searched depth-first
        // from the row itself.
        View target = id == View.NO_ID ? clickable(row) : row.findViewById(id);
        assertNotNull("row with " + text + " takes no tap", target);
        AppTestBase.tap(target);
    }

    /** Presses long on the row that shows the text. */
    static void longPress(ViewGroup list, String text) {
        // performLongClick is true only if a listener handled the press; idling then runs whatever
        // it posted, such as a dialog.
        assertTrue(clickable(row(list, text)).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(ViewGroup list, String text) {
        // Only laid-out children are searched, so a row beyond the 6000-pixel height would not be
        // found.
        layout(list, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestBase.screenText(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + ":\n" + AppTestBase.screenText(list));
    }

    /**
     * Depth-first: the view itself first, then each child subtree in order; null when nothing in
     * the subtree has a click listener.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags the list upward with a finger until it can go no further, as a user scrolls to its
     * end. The main looper is left alone, so a page asked for has not yet come back.
     */
    static void scrollDown(RecyclerView list) {
        // At 600 pixels tall, a longer list can scroll. Each round puts a finger down at y 550,
        // moves it up in 25 steps of 20 pixels to y 50, and lifts it. The rounds stop when the
        // list cannot scroll further, or after 20 rounds.
        layout(list, 600);
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 550, 0));
            for (int y = 530; y >= 50; y -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 300, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300, 50, 0));
        }
    }

    /** Whether the list ends in the loading row, laid out as the user sees it. */
    static boolean endsLoading(RecyclerView list) {
        // After the tall layout, the last position has a bound holder;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // result is then false.
        int last = list.getAdapter().getItemCount() - 1;
        layout(list, 6000);
        return list.findViewHolderForAdapterPosition(last) instanceof LoadingViewHolder;
    }

    /** Picks the row with the text in the picker that the selector opens. */
    static void pick(Activity form, int selector, Class<? extends Activity> picker, String text) {
        AppTestBase.tap(form.findViewById(selector));
        Activity screen = AppTestBase.next(form, picker);
        ListView list = screen.findViewById(R.id.list_view);
        // The picker loads its rows asynchronously, so this waits until the text shows before
        // tapping.
        AppTestBase.waitFor(text, () -> rows(list).contains(text));
        tapRow(list, text);
        AppTestBase.returnTo(form, screen);
    }

    /** Lays the screen out at a phone's size, as the window would. */
    static void lay(Activity activity) {
        // Measures and lays out the whole window at 720 by 1280 pixels, then runs what the layout
        // posted.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry with the text in the list dialog on screen. */
    static void choose(String text) {
        // indexOf needs an exact match of the whole entry, not just text it contains.
        int i = offered().indexOf(text);
        assertTrue("the dialog offers no " + text, i >= 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The entries of the list dialog on screen. */
    static List<String> offered() {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf turns each item into its text, and a null item into "null".
            entries.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return entries;
    }
}
