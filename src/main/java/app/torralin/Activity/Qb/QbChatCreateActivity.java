/*
 * Lets the user pick another chat user and returns that user to the activity that started this
 * one. onCreate first reads the user of the current chat session, then installs the list click
 * handler, then fetches all users asynchronously. On success the current user is filtered out and
 * the list adapter is built; on failure a snackbar offers a retry. Tapping a row asks for
 * confirmation and then finishes with RESULT_OK, with the chosen user in an ArrayList under
 * EXTRA_QB_USERS. No chat dialog is created here.
 */
package app.torralin.Activity.Qb;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.torralin.Adaptor.Qb.UsersAdapter;
import app.torralin.Helper.Util;
import app.torralin.R;
import app.torralin.databinding.ActivityQbChatCreateBinding;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class QbChatCreateActivity extends QbBaseActivity {
    /**
     * Result extra key; its value is an ArrayList<QBUser> holding exactly the one user the caller
     * confirmed.
     */
    public static final String EXTRA_QB_USERS = "qb_users";
    private static final long CLICK_DELAY = TimeUnit.SECONDS.toMillis(2);
    private static final String EXTRA_QB_DIALOG = "qb_dialog";
    public static final int MINIMUM_CHAT_OCCUPANTS_SIZE = 2;
    private long lastClickTime = 0L;
    private ActivityQbChatCreateBinding binding;
    private UsersAdapter usersAdapter;
    /**
     * Current session user, used to leave the user out of the list; if it is null, nothing is
     * excluded.
     */
    private QBUser myQbUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qb_chat_create);
        // Assigned before loadUsersFromQb so the id comparison in excludeMyQBUser has a user to
        // compare with.
        myQbUser = QBChatService.getInstance().getUser();
        initUi();
        loadUsersFromQb();
    }

    @Override
    protected View getSnackbarAnchorView() {
        return findViewById(R.id.layout_root);
    }

    private void initUi() {
        binding.listSelectUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // usersAdapter is assigned only in the success callback, and the list has no rows
                // until then, so a click always finds the adapter set.
                final QBUser selectedUser = (QBUser) usersAdapter.getItem(position);
                if (selectedUser != null) {
                    // Falls back to the login when the full name is null or empty; for example,
                    // full name "" and login "user1" give "user1".
                    String userName = !TextUtils.isEmpty(selectedUser.getFullName()) ? selectedUser.getFullName() : selectedUser.getLogin();
                    // The confirmation string is a format pattern whose single placeholder
                    // receives the display name.
                    String msg = String.format(QbChatCreateActivity.this.getString(R.string.confirm_start_chat_with_user), userName);
                    // Only the confirm choice gets a handler, and that handler hands the user
                    // captured for this row to createChatDialog.
                    Util.showConfirm(QbChatCreateActivity.this, msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            createChatDialog(selectedUser);
                        }
                    }, null);
                }
            }
        });
    }

    private void createChatDialog(QBUser selectedUser) {
        // Returns without a result if no user list was ever loaded.
        if (usersAdapter != null) {
            // Prepare the data to send back
            ArrayList<QBUser> users = new ArrayList<>();
            // Wrapped in a one-element ArrayList so the result extra keeps a list shape even
            // though only one user can be picked.
            users.add(selectedUser);

            Intent result = new Intent();
            result.putExtra(EXTRA_QB_USERS, users);
            // The result is set before finish so that it is delivered to the calling activity when
            // this one closes.
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private void loadUsersFromQb() {
        // Shown again on every attempt, including retries from the snackbar; each callback hides
        // it.
        binding.progressSelectUsers.setVisibility(View.VISIBLE);
        // Passing null supplies no paging or filter options to the user query.
        QBUsers.getUsers(null).performAsync(new QBEntityCallback<ArrayList<QBUser>>() {
            @Override
            public void onSuccess(ArrayList<QBUser> result, Bundle params) {
                QBChatDialog dialog = (QBChatDialog) getIntent().getSerializableExtra(EXTRA_QB_DIALOG);

                // Builds a new list without the current user, so the user cannot start a chat with
                // themselves.
                ArrayList<QBUser> excludeMyUserList = excludeMyQBUser(result);
                    // Each successful load builds a new adapter and replaces whatever the list
                    // showed before.
                    usersAdapter = new UsersAdapter(QbChatCreateActivity.this, excludeMyUserList);
                    binding.listSelectUsers.setAdapter(usersAdapter);
                    binding.progressSelectUsers.setVisibility(View.GONE);
            }

            @Override
            public void onError(QBResponseException e) {
                // The retry action calls this method again, so the whole fetch, spinner included,
                // repeats.
                showErrorSnackbar(R.string.error_cannot_get_user_list, e,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadUsersFromQb();
                            }
                        });

                binding.progressSelectUsers.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies every entry except the one whose id equals the current user's id; for example, ids
     * [5, 7, 9] with current id 7 give [5, 9]. The matching entry also replaces myQbUser, so the
     * field ends up holding the server's copy. A null or empty input gives an empty list. Null
     * entries and a null myQbUser lead to entries being kept, not dropped.
     */
    private ArrayList<QBUser> excludeMyQBUser(ArrayList<QBUser> qbUserList) {
        ArrayList<QBUser> newQBUserList = new ArrayList<>();

        if (qbUserList != null && qbUserList.size() > 0) {
            for (QBUser u : qbUserList) {
                if (u != null && myQbUser != null && myQbUser.getId().equals(u.getId())) {
                    myQbUser = u;
                } else {
                    newQBUserList.add(u);
                }
            }
        }

        return newQBUserList;
    }
}
