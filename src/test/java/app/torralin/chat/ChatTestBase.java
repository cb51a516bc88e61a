/*
 * Holds the shared setup and steps for the chat tests. Before each test it tears down the chat
 * helper, the users session, the saved chat user and the dialog cache, then drains the main
 * looper, so every test starts logged out of chat. The static steps are chained by the staff and
 * subscriber tests: open the chat screen, attach a picked file, log out, and read the history.
 * bodies and layOutAll work together to give the message list a size at which every row gets a
 * view holder, so the whole history can be read.
 */
package app.torralin.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.Qb.QbChatActivity;
import app.torralin.AppTestBase;
import app.torralin.MainActivity;
import app.torralin.R;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.utils.QbDialogHolder;
import app.torralin.Service.Quickblox.utils.QbSharedPrefsHelper;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.users.QBUsers;

import org.junit.Before;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Chat test support: the chat stand-in reset before each test, and the chat screens' steps. */
public abstract class ChatTestBase extends AppTestBase {

    /** The chat stand-in outlives a test: start logged out of it, as the app's logout leaves it. */
    @Before
    public void logOutOfChat() {
        ChatHelper.getInstance().destroy();
        QBUsers.signOut().performAsync(null);
        QbSharedPrefsHelper.getInstance().removeQbUser();
        QbDialogHolder.getInstance().clear();
        // Idling runs the queued results of these calls on the main thread before the test body
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static QBChatDialog dialogOf(Activity chat) {
        // Reads back the dialog the chat screen was started with, so tests can compare dialog ids
        // across screens and accounts.
        return (QBChatDialog) chat.getIntent().getSerializableExtra(QbChatActivity.EXTRA_DIALOG_ID);
    }

    /** Picks the file in the image picker the attachment button starts. */
    static void pick(Activity chat, File file) {
        tap(chat.findViewById(R.id.button_chat_attachment));
        // answer delivers RESULT_OK, with the file's URI as data, to the chat screen as the
        // picker's result.
        answer(chat, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Logs out through the drawer's logout item and its confirmation. */
    static void logout(MainActivity main) {
        drawer(main, R.id.menu_logout);
        confirm();
        // Logout finishes MainActivity asynchronously, so the LoginActivity check has to wait for
        // the finish first.
        waitFor("logout", () -> main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the chat button once the chat is logged in, and opens the chat screen it starts. */
    static QbChatActivity openChat(MainActivity main) {
        // Chat login follows the app login asynchronously, so callers can use this right after
        // login().
        waitFor("chat login", () -> ChatHelper.getInstance().isLogged());
        tap(main.findViewById(R.id.btn_chat));
        waitFor("chat screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        QbChatActivity chat = next(main, QbChatActivity.class);
        // progress_chat is hidden once the first history page has loaded, so callers can read the
        // list at once.
        waitFor("history", () -> chat.findViewById(R.id.progress_chat).getVisibility() == View.GONE);
        return chat;
    }

    /**
     * The message texts of the whole history, top to bottom: rows are laid out on a tall list
     * until its top row loads no older page.
     */
    static List<String> bodies(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.list_chat_messages);
        int count;
        // A layout may show the top row, which loads an older page and grows the adapter. The loop
        // therefore repeats until one layout and idle pass leave the count unchanged. For example,
        // 20 rows are laid out 4000 px tall, an older page arrives, and the next pass lays out the
        // new total.
        do {
            count = list.getAdapter().getItemCount();
            layOutAll(list);
            shadowOf(Looper.getMainLooper()).idle();
        } while (count != list.getAdapter().getItemCount());
        // A picture loaded while idling has the window lay the list out again at its own height.
        layOutAll(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Positions without a view holder are skipped, so the result can be shorter than the
            // item count.
            if (row != null) {
                texts.add(textOf(row.itemView, R.id.text_message_body));
            }
        }
        return texts;
    }

    private static void layOutAll(RecyclerView list) {
        // Every row gets 200 px, so 30 items give a 720 by 6000 list, tall enough to lay out each
        // row.
        int height = list.getAdapter().getItemCount() * 200;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }
}
