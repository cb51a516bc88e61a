/*
 * Lists the chat dialogs kept in QbDialogHolder, the store that both this screen and the
 * DialogsManager callback read. Every server load hands its result to the holder's addDialogs and
 * then refreshes the adapter from the holder, so the adapter shows whatever the holder returns.
 * Creating a chat is a round trip: QbChatCreateActivity returns the picked users, createDialog
 * makes the dialog on the server, and openChat passes it to QbChatActivity.
 */
package app.torralin.Activity.Qb;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import app.torralin.Adaptor.Qb.DialogsAdapter;
import app.torralin.Helper.DialogUtil;
import app.torralin.Helper.Util;
import app.torralin.R;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.manager.DialogsManager;
import app.torralin.Service.Quickblox.utils.QbDialogHolder;
import app.torralin.databinding.ActivityQbChatListBinding;

import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;

/**
 * The staff's chat dialogs, reloaded each time the screen shows and on pull to refresh; a dialog
 * another user creates joins the list as it arrives. btn_new_chat picks a user
 * (QbChatCreateActivity), makes the dialog with that user and opens it.
 */
public class QbChatListActivity extends QbBaseActivity implements DialogsManager.ManagingDialogsCallbacks {
    /**
     * Tags the user-pick request so onActivityResult acts only on its result.
     */
    private static final int REQUEST_SELECT_USER = 165;

    private ActivityQbChatListBinding binding;
    private DialogsAdapter dialogsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qb_chat_list);
        setupToolbar(binding.toolbar);
        binding.tvTitle.setText(R.string.chat_list_title);

        // Starts with whatever the holder already has, so dialogs loaded earlier show at once.
        dialogsAdapter = new DialogsAdapter(this, QbDialogHolder.getInstance().getDialogs());
        binding.listDialogsChats.setAdapter(dialogsAdapter);
        binding.listDialogsChats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openChat((QBChatDialog) dialogsAdapter.getItem(position));
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDialogsFromQb();
            }
        });
        binding.btnNewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(QbChatListActivity.this, QbChatCreateActivity.class), REQUEST_SELECT_USER);
            }
        });
        updateDialogsAdapter();
        // Paired with the removal in onDestroy. While registered, onDialogCreated refreshes the
        // list.
        DialogsManager.addManagingDialogsCallbackListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server load runs in onResume rather than onCreate. It covers the first load and also
        // refreshes the list, last messages included, on return from a chat.
        loadDialogsFromQb();
    }

    @Override
    protected void onDestroy() {
        DialogsManager.removeManagingDialogsCallbackListener(this);
        super.onDestroy();
    }

    @Override
    protected View getSnackbarAnchorView() {
        return binding.swipeRefreshLayout;
    }

    @Override
    public void onDialogCreated(QBChatDialog chatDialog) {
        // chatDialog itself is not used; the list is re-read from the holder.
        updateDialogsAdapter();
    }

    /**
     * The spinner shows only while the list is empty; otherwise the old list stays until the new
     * one comes.
     */
    private void loadDialogsFromQb() {
        if (dialogsAdapter.isEmpty()) {
            binding.progressDialogs.setVisibility(View.VISIBLE);
        }
        ChatHelper.getInstance().getDialogs(new QBEntityCallback<ArrayList<QBChatDialog>>() {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> dialogs, Bundle bundle) {
                binding.progressDialogs.setVisibility(View.GONE);
                // Both indicators are cleared in each callback, whichever one started the load.
                binding.swipeRefreshLayout.setRefreshing(false);
                QbDialogHolder.getInstance().addDialogs(dialogs);
                updateDialogsAdapter();
            }

            @Override
            public void onError(QBResponseException e) {
                binding.progressDialogs.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setRefreshing(false);
                showErrorSnackbar(R.string.chat_error_load_dialogs, e, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadDialogsFromQb();
                    }
                });
            }
        });
    }

    private void updateDialogsAdapter() {
        dialogsAdapter.updateList(QbDialogHolder.getInstance().getDialogs());
        // The empty-state view follows the adapter's count after every refresh.
        binding.layoutChatEmpty.setVisibility(dialogsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openChat(QBChatDialog dialog) {
        Intent intent = new Intent(this, QbChatActivity.class);
        // The dialog object itself goes under the extra, and QbChatActivity reads it back with
        // getSerializableExtra.
        intent.putExtra(QbChatActivity.EXTRA_DIALOG_ID, dialog);
        startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_USER) {
            // Unchecked cast: whatever serializable value the result holds under EXTRA_QB_USERS is
            // taken as a list of QBUser.
            ArrayList<QBUser> users = (ArrayList<QBUser>) data.getSerializableExtra(QbChatCreateActivity.EXTRA_QB_USERS);
            createDialog(users);
        }
    }

    private void createDialog(ArrayList<QBUser> users) {
        // A fresh helper for each creation, cancelled in both callbacks, so the progress dialog
        // ends with the request.
        final DialogUtil dialogUtil = new DialogUtil(this);
        dialogUtil.showProgressDialog(getString(R.string.alert_chat_creating));
        ChatHelper.getInstance().createDialogWithSelectedUsers(users, new QBEntityCallback<QBChatDialog>() {
            @Override
            public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                dialogUtil.cancel();
                // The list is refreshed from the holder before the chat opens. onResume reloads it
                // again on return.
                updateDialogsAdapter();
                openChat(dialog);
            }

            @Override
            public void onError(QBResponseException e) {
                dialogUtil.cancel();
                Util.showToast(null, getString(R.string.error_cannot_start_chat));
            }
        });
    }
}
