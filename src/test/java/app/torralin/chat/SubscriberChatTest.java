/*
 * Tests the subscriber side of chat, where MainActivity's chat button goes straight to one dialog
 * instead of a list. The tests send text and image messages and read them back through bodies().
 * They reopen the chat to check that the same dialog and its history return. They also check the
 * sending rules while an image uploads, the paging of older history, one dialog per account across
 * logouts, and the chat button after a refused token and after a restart from LoginActivity. Every
 * test logs in through the app, and openChat waits for the chat login that follows.
 */
package app.torralin.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.torralin.Activity.LoginActivity;
import app.torralin.Activity.Qb.QbChatActivity;
import app.torralin.Activity.Qb.QbChatAttachmentImageActivity;
import app.torralin.MainActivity;
import app.torralin.Manager.PreferenceManager;
import app.torralin.R;
import app.torralin.Service.Quickblox.chat.ChatHelper;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.users.QBUsers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** A subscriber's chat with the shop's admin, from MainActivity's chat button. */
public class SubscriberChatTest extends ChatTestBase {

    @Test
    public void chatButtonOpensTheAdminDialogWhereMessagesAndAnImageAreSent() throws Exception {
        MainActivity main = login("somchai", "somchai1234");
        QbChatActivity chat = openChat(main);
        QBChatDialog dialog = dialogOf(chat);
        // Both ids must be occupants. The restart test checks 9001 again.
        assertTrue(dialog.getOccupants().contains(9001));
        assertTrue(dialog.getOccupants().contains(9003));

        String text = "สอบถามสินค้า " + System.nanoTime();
        type(chat.findViewById(R.id.edit_chat_message), text);
        tap(chat.findViewById(R.id.button_chat_send));
        // A sent message clears the input.
        assertEquals("", textOf(chat, R.id.edit_chat_message));

        pick(chat, png());
        // Idling lets the picked image load into the preview before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_attachment_preview_container).getVisibility());
        type(chat.findViewById(R.id.edit_chat_message), "รูปสินค้า");
        tap(chat.findViewById(R.id.button_chat_send));
        // Sending with an attachment hides the preview again.
        assertEquals(View.GONE, chat.findViewById(R.id.layout_attachment_preview_container).getVisibility());

        List<String> shown = bodies(chat);
        // The two sent messages are the last two rows, the text first and the image message last.
        assertEquals(text, shown.get(shown.size() - 2));
        assertEquals("รูปสินค้า", shown.get(shown.size() - 1));
        RecyclerView list = chat.findViewById(R.id.list_chat_messages);
        // The last row's holder exists because bodies() laid out every row.
        View image = list.findViewHolderForAdapterPosition(shown.size() - 1).itemView.findViewById(R.id.image_message_attachment);
        assertEquals(View.VISIBLE, image.getVisibility());
        tap(image);
        QbChatAttachmentImageActivity full = next(chat, QbChatAttachmentImageActivity.class);
        // The viewer gets the picked file's file: URL.
        assertTrue(full.getIntent().getStringExtra(QbChatAttachmentImageActivity.EXTRA_URL).startsWith("file:"));
        // The viewer shows the picture itself (4x4), not the error icon.
        waitFor("picture", () -> full.findViewById(R.id.progress_bar_show_image).getVisibility() == View.GONE);
        Drawable picture = ((ImageView) full.findViewById(R.id.image_full_view)).getDrawable();
        assertEquals(4, picture.getIntrinsicWidth());
        assertEquals(4, picture.getIntrinsicHeight());

        // The next tap opens the same dialog, whose history now holds both messages.
        QbChatActivity again = openChat(main);
        assertEquals(dialog.getDialogId(), dialogOf(again).getDialogId());
        List<String> history = bodies(again);
        // The reopened history ends with the same two messages in the same order.
        assertEquals(shown.subList(shown.size() - 2, shown.size()), history.subList(history.size() - 2, history.size()));
    }

    @Test
    public void sendingNeedsTextOrAnUploadedImage() throws Exception {
        QbChatActivity chat = openChat(login("somchai", "somchai1234"));
        View send = chat.findViewById(R.id.button_chat_send);
        // The row count before sending is the baseline that empty and blocked sends must not
        // change.
        int count = bodies(chat).size();
        tap(send);
        assertEquals(count, bodies(chat).size());

        // Sending while the picked image uploads waits for it; a tap on the preview takes it out.
        pick(chat, png());
        // No idle after the pick, so the upload is still running when send is tapped.
        tap(send);
        assertEquals(chat.getString(R.string.chat_uploading), ShadowToast.getTextOfLatestToast());
        assertEquals(count, bodies(chat).size());
        // The preview's first item holds the view whose tap removes the attachment.
        ViewGroup preview = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.adapter_view_attachment_preview)).getChildAt(0);
        tap(preview.getChildAt(0));
        assertEquals(View.GONE, chat.findViewById(R.id.layout_attachment_preview_container).getVisibility());

        // An image alone goes with a word for its text.
        pick(chat, png());
        // Idling lets the upload finish, so the send below goes through.
        shadowOf(Looper.getMainLooper()).idle();
        tap(send);
        List<String> shown = bodies(chat);
        assertEquals(count + 1, shown.size());
        // The new row sits at index count and carries the chat_attachment text.
        assertEquals(chat.getString(R.string.chat_attachment), shown.get(count));

        // A file that can't be uploaded leaves the preview with a toast.
        pick(chat, new File("/nonexistent/picked.png"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(chat.getString(R.string.chat_error_upload)));
        assertEquals(View.GONE, chat.findViewById(R.id.layout_attachment_preview_container).getVisibility());
    }

    @Test
    public void historyLoadsOlderPagesAtTheTop() {
        MainActivity main = login("somchai", "somchai1234");
        QbChatActivity chat = openChat(main);
        // One page plus five more messages, so the history spans more than one page.
        for (int i = 0; i < ChatHelper.CHAT_HISTORY_ITEMS_PER_PAGE + 5; i++) {
            type(chat.findViewById(R.id.edit_chat_message), "ข้อความ " + i);
            tap(chat.findViewById(R.id.button_chat_send));
        }
        int total = bodies(chat).size();

        QbChatActivity again = openChat(main);
        RecyclerView list = again.findViewById(R.id.list_chat_messages);
        // The reopened list starts with exactly one page, before bodies() pulls the older ones.
        assertEquals(ChatHelper.CHAT_HISTORY_ITEMS_PER_PAGE, list.getAdapter().getItemCount());
        List<String> shown = bodies(again);
        assertEquals(total, shown.size());
        // The first message of this test follows any earlier history. For example, with 50 per
        // page and a total of 70, it sits at index 70 - 50 - 5 = 15.
        assertEquals("ข้อความ 0", shown.get(total - ChatHelper.CHAT_HISTORY_ITEMS_PER_PAGE - 5));
    }

    @Test
    public void eachSubscriberFindsTheirOneDialogAgainAfterLoggingIn() {
        MainActivity main = login("somchai", "somchai1234");
        QbChatActivity chat = openChat(main);
        String dialogId = dialogOf(chat).getDialogId();
        String text = "ข้อความก่อนออก " + System.nanoTime();
        type(chat.findViewById(R.id.edit_chat_message), text);
        tap(chat.findViewById(R.id.button_chat_send));
        logout(main);

        MainActivity malee = login("malee", "malee1234");
        QbChatActivity hers = openChat(malee);
        // Another subscriber gets a different dialog, and it does not hold somchai's message.
        assertTrue(!dialogId.equals(dialogOf(hers).getDialogId()));
        assertTrue(!bodies(hers).contains(text));
        logout(malee);

        QbChatActivity again = openChat(login("somchai", "somchai1234"));
        assertEquals(dialogId, dialogOf(again).getDialogId());
        assertTrue(bodies(again).contains(text));
    }

    @Test
    public void chatButtonErrorsAndAStoredTokenStart() {
        // A token the server no longer knows: its refusal is shown and no chat opens.
        MainActivity main = login("somchai", "somchai1234");
        waitFor("chat login", () -> ChatHelper.getInstance().isLogged());
        String token = PreferenceManager.getInstance().getToken();
        // The stored token is replaced with one the server refuses.
        PreferenceManager.getInstance().setToken("expired");
        tap(main.findViewById(R.id.btn_chat));
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is the retry string followed by the server's message in parentheses.
        assertEquals(main.getString(R.string.retry) + " (กรุณาเข้าสู่ระบบ)", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        // The app started again with its stored token: the process lost its chat connection, and
        // the chat button still reaches the admin's dialog.
        PreferenceManager.getInstance().setToken(token);
        ChatHelper.getInstance().destroy();
        QBUsers.signOut().performAsync(null);
        shadowOf(Looper.getMainLooper()).idle();
        // LoginActivity with a stored token starts MainActivity, which next() takes without a new
        // login.
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        QbChatActivity chat = openChat(next(start, MainActivity.class));
        assertTrue(dialogOf(chat).getOccupants().contains(9001));
    }
}
