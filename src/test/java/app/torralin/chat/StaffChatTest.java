/*
 * Tests the staff side of chat. A staff login opens a dialog list from the chat button, and new
 * dialogs start through the user picker. The picker's result is handed back to the list with
 * answer(), and the list then opens the chat screen. Each test first logs the doctor in and out,
 * then works as admin. It then checks either from the doctor's side or with the users session
 * signed out. The helpers at the end are the steps the tests chain: log in and wait for chat, open
 * the list, start a chat with a picked user, and read a ListView's rows.
 */
package app.torralin.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import app.torralin.Activity.Qb.QbChatActivity;
import app.torralin.Activity.Qb.QbChatCreateActivity;
import app.torralin.Activity.Qb.QbChatListActivity;
import app.torralin.MainActivity;
import app.torralin.R;
import app.torralin.Service.Quickblox.chat.ChatHelper;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.users.QBUsers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The staff's chat list, a new dialog with a picked user, and dialogs others made. */
public class StaffChatTest extends ChatTestBase {

    @Test
    public void staffListsDialogsStartsOneAndSeesOneMadeByAnother() {
        // The doctor has used the chat once, so the chat knows the account.
        logout(loggedInChat("doctor", "doctor1234"));

        MainActivity admin = loggedInChat("admin", "admin1234");
        QbChatListActivity list = openList(admin);
        QbChatActivity chat = newChatWith(list, "torralin_doctor");
        QBChatDialog dialog = dialogOf(chat);
        assertEquals("torralin_doctor", textOf(chat, R.id.tv_title));
        // nanoTime makes the message unique, so finding it proves this run's message arrived and
        // not one left from an earlier run.
        String text = "สวัสดีหมอ " + System.nanoTime();
        type(chat.findViewById(R.id.edit_chat_message), text);
        tap(chat.findViewById(R.id.button_chat_send));
        // After the send, the admin's dialog list holds the new dialog under the doctor's name.
        assertTrue(rows(list.findViewById(R.id.list_dialogs_chats), R.id.text_dialog_name).contains("torralin_doctor"));
        logout(admin);

        // The doctor's list holds the dialog the admin made, with its last message.
        QbChatListActivity doctorList = openList(loggedInChat("doctor", "doctor1234"));
        ListView dialogs = doctorList.findViewById(R.id.list_dialogs_chats);
        // The row is found by the unique message, and only then must its name be the admin's.
        int row = rows(dialogs, R.id.text_dialog_last_message).indexOf(text);
        assertTrue(row >= 0);
        assertEquals("torralin_admin", rows(dialogs, R.id.text_dialog_name).get(row));
        // performItemClick opens the row as a tap would, with no view needed.
        dialogs.performItemClick(null, row, row);
        QbChatActivity opened = next(doctorList, QbChatActivity.class);
        // Matching ids show the doctor opened the admin's dialog and not a new one.
        assertEquals(dialog.getDialogId(), dialogOf(opened).getDialogId());
        waitFor("history", () -> bodies(opened).contains(text));
    }

    @Test
    public void aPickedUserWithADialogGetsThatDialogAndCancellingMakesNone() {
        logout(loggedInChat("doctor", "doctor1234"));
        QbChatListActivity list = openList(loggedInChat("admin", "admin1234"));
        String first = dialogOf(newChatWith(list, "torralin_doctor")).getDialogId();

        // Cancelling the confirmation keeps the picker open; leaving the picker makes no dialog.
        tap(list.findViewById(R.id.btn_new_chat));
        QbChatCreateActivity create = next(list, QbChatCreateActivity.class);
        waitFor("users", () -> ((ListView) create.findViewById(R.id.list_select_users)).getAdapter() != null);
        ListView users = create.findViewById(R.id.list_select_users);
        // The picker leaves out the user who is logged in.
        assertFalse(rows(users, R.id.text_user_name).contains("torralin_admin"));
        int row = rows(users, R.id.text_user_name).indexOf("torralin_doctor");
        users.performItemClick(null, row, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.isFinishing());
        create.onBackPressed();
        // Whatever result the back press set is handed to the list, which must then start nothing.
        answer(list, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(list).peekNextStartedActivity());

        // Picking the doctor again returns the first dialog's id.
        assertEquals(first, dialogOf(newChatWith(list, "torralin_doctor")).getDialogId());
        List<String> names = rows(list.findViewById(R.id.list_dialogs_chats), R.id.text_dialog_name);
        // indexOf equals lastIndexOf only when the name appears once, so no second dialog was
        // listed.
        assertEquals(names.indexOf("torralin_doctor"), names.lastIndexOf("torralin_doctor"));
    }

    @Test
    public void anExpiredChatSessionShowsErrorsOnEachScreen() {
        logout(loggedInChat("doctor", "doctor1234"));
        MainActivity admin = loggedInChat("admin", "admin1234");
        QbChatListActivity list = openList(admin);
        tap(list.findViewById(R.id.btn_new_chat));
        QbChatCreateActivity create = next(list, QbChatCreateActivity.class);
        waitFor("users", () -> ((ListView) create.findViewById(R.id.list_select_users)).getAdapter() != null);
        // The users session is signed out after the picker has loaded, so the dialog creation that
        // follows fails.
        QBUsers.signOut().performAsync(null);
        pickUser(create, "torralin_doctor");
        answer(list, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The failure shows error_cannot_start_chat, and the list opens no chat screen.
        assertEquals(list.getString(R.string.error_cannot_start_chat), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).peekNextStartedActivity());

        QbChatListActivity again = openList(admin);
        // A list opened after the sign-out shows the load error in its window in place of dialogs.
        assertTrue(screenText(again.getWindow().getDecorView()).contains(again.getString(R.string.chat_error_load_dialogs)));
        tap(again.findViewById(R.id.btn_new_chat));
        QbChatCreateActivity picker = next(again, QbChatCreateActivity.class);
        // The picker's user list fails the same way, so its error is waited for.
        waitFor("user list error", () -> screenText(picker.getWindow().getDecorView())
                .contains(picker.getString(R.string.error_cannot_get_user_list)));
    }

    /** Picks the user through btn_new_chat and its confirmation; answers the chat screen it opens. */
    static QbChatActivity newChatWith(QbChatListActivity list, String name) {
        tap(list.findViewById(R.id.btn_new_chat));
        QbChatCreateActivity create = next(list, QbChatCreateActivity.class);
        waitFor("users", () -> ((ListView) create.findViewById(R.id.list_select_users)).getAdapter() != null);
        pickUser(create, name);
        answer(list, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // The list starts the chat screen only once the dialog is made, so it waits before next().
        waitFor("new dialog", () -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, QbChatActivity.class);
    }

    static MainActivity loggedInChat(String user, String password) {
        MainActivity main = login(user, password);
        // login() returns before the chat is logged in, so this waits for it.
        waitFor("chat login", () -> ChatHelper.getInstance().isLogged());
        return main;
    }

    /** The chat button of a staff user opens the dialog list; waits for its load. */
    static QbChatListActivity openList(MainActivity main) {
        tap(main.findViewById(R.id.btn_chat));
        QbChatListActivity list = next(main, QbChatListActivity.class);
        // progress_dialogs is hidden once the dialogs have loaded, so callers can read the list at
        // once.
        waitFor("dialogs", () -> list.findViewById(R.id.progress_dialogs).getVisibility() == View.GONE);
        return list;
    }

    /** Taps the user's row and confirms the chat with them. */
    static void pickUser(QbChatCreateActivity create, String name) {
        ListView users = create.findViewById(R.id.list_select_users);
        int row = rows(users, R.id.text_user_name).indexOf(name);
        // The row is found by name, and confirm() accepts the dialog the click raises.
        users.performItemClick(null, row, row);
        confirm();
    }

    /** The text of the given view in each of the list's rows. */
    static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view binds a fresh row for each position, so rows outside
            // the visible area are read too.
            View row = list.getAdapter().getView(i, null, list);
            texts.add(textOf(row, textId));
        }
        return texts;
    }
}
