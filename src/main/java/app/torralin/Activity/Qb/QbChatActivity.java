/*
 * onCreate reads the dialog from the intent, wires the message list, attachment preview and send
 * button, registers the live message listener and loads the first history page. Older pages load
 * as ChatAdapter binds its top row and calls downloadMore. skipPagination counts every message
 * held, from history and live arrivals alike, so each request starts after them. The listener is
 * removed in onDestroy, so it lasts exactly as long as the screen. Sending waits until
 * AttachmentPreviewAdapter has finished every upload, then sends its attachments.
 */
package app.torralin.Activity.Qb;

import android.content.Intent;
import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.torralin.Adaptor.Qb.AttachmentPreviewAdapter;
import app.torralin.Adaptor.Qb.ChatAdapter;
import app.torralin.CustomImagePicker.CustomImagePicker;
import app.torralin.Helper.Util;
import app.torralin.R;
import app.torralin.Service.Quickblox.callback.PaginationHistoryListener;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.databinding.ActivityQbChatBinding;

import com.esafirm.imagepicker.model.Image;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One chat dialog, passed whole in the "dialogId" extra: its history page by page (older pages as
 * the top is reached), new messages as they arrive, and sending a text with the images picked into
 * the attachment preview. The call buttons have no feature.
 */
public class QbChatActivity extends QbBaseActivity implements PaginationHistoryListener {
    /**
     * The extra holds the whole serialized QBChatDialog, read back with getSerializableExtra, not
     * an id.
     */
    public static final String EXTRA_DIALOG_ID = "dialogId";
    /**
     * Tags the picker request so onActivityResult acts only on its result.
     */
    private static final int REQUEST_CODE_ATTACHMENT = 721;

    private ActivityQbChatBinding binding;
    private QBChatDialog dialog;
    private ChatAdapter chatAdapter;
    private AttachmentPreviewAdapter attachmentPreviewAdapter;
    /**
     * Messages already shown, counted from the newest: the next older page starts after them.
     */
    private int skipPagination;
    private boolean hasMoreHistory = true;
    /**
     * Set before each request and cleared in both callbacks, so downloadMore never starts a second
     * load while one is running.
     */
    private boolean isLoadingHistory;

    /**
     * Every message sent to the dialog, the user's own included, arrives here.
     */
    private final QBChatDialogMessageListener messageListener = new QBChatDialogMessageListener() {
        @Override
        public void processMessage(String dialogId, QBChatMessage message, Integer senderId) {
            // The message is appended at the bottom and counted in skipPagination. Otherwise the
            // next older page would repeat the oldest message shown. Example: after 100 history
            // messages and 1 live one, the next request skips 101.
            chatAdapter.addToList(message);
            skipPagination++;
            scrollToBottom();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qb_chat);
        // Precondition: the caller puts the dialog under EXTRA_DIALOG_ID, as
        // QbChatListActivity.openChat does.
        dialog = (QBChatDialog) getIntent().getSerializableExtra(EXTRA_DIALOG_ID);

        setupToolbar(binding.toolbar);
        binding.tvTitle.setText(ChatHelper.getInstance().getDialogTitle(dialog));

        QBUser currentUser = ChatHelper.getInstance().getCurrentUser();
        // With no current user the adapter gets null and shows every message as incoming.
        chatAdapter = new ChatAdapter(this, currentUser != null ? currentUser.getId() : null);
        chatAdapter.setPaginationHistoryListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list against the bottom, next to the input field.
        layoutManager.setStackFromEnd(true);
        binding.listChatMessages.setLayoutManager(layoutManager);
        binding.listChatMessages.setAdapter(chatAdapter);

        attachmentPreviewAdapter = new AttachmentPreviewAdapter(this);
        // The preview strip shows only while it holds an item. Every add, upload result, tap
        // removal and clear calls notifyDataSetChanged, so this visibility stays in step.
        attachmentPreviewAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                binding.layoutAttachmentPreviewContainer.setVisibility(
                        attachmentPreviewAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.adapterViewAttachmentPreview.setAdapter(attachmentPreviewAdapter);

        binding.buttonChatAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single mode with returnAfterFirst comes back after one pick, which is why
                // onActivityResult reads only the first image.
                CustomImagePicker.create(QbChatActivity.this)
                        .returnAfterFirst(true)
                        .folderMode(true)
                        .folderTitle("Photo")
                        .showCamera(true)
                        .single()
                        .start(REQUEST_CODE_ATTACHMENT);
            }
        });
        binding.buttonChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        // Paired with the removal in onDestroy, so live messages reach this screen only while it
        // exists.
        dialog.addMessageListener(messageListener);
        loadChatHistory();
    }

    @Override
    protected void onDestroy() {
        dialog.removeMessageListener(messageListener);
        super.onDestroy();
    }

    @Override
    protected View getSnackbarAnchorView() {
        return binding.layoutChatContainer;
    }

    @Override
    public void downloadMore() {
        // Row 0 binds again and again while scrolling. The two flags turn those repeats into one
        // request at a time and stop them after the last page.
        if (!isLoadingHistory && hasMoreHistory) {
            loadChatHistory();
        }
    }

    private void loadChatHistory() {
        isLoadingHistory = true;
        // The full-screen spinner shows only for the first page. Later pages load silently above
        // the list.
        if (skipPagination == 0) {
            binding.progressChat.setVisibility(View.VISIBLE);
        }
        ChatHelper.getInstance().loadChatHistory(dialog, skipPagination, new QBEntityCallback<ArrayList<QBChatMessage>>() {
            @Override
            public void onSuccess(ArrayList<QBChatMessage> messages, Bundle bundle) {
                isLoadingHistory = false;
                binding.progressChat.setVisibility(View.GONE);
                // A short page is the last one.
                hasMoreHistory = messages.size() == ChatHelper.CHAT_HISTORY_ITEMS_PER_PAGE;
                // Read before skipPagination grows, because a zero skip is the only sign of the
                // first page.
                boolean isFirstPage = skipPagination == 0;
                // Example with a page size of 20: a first reply of 20 gives skip 20 and
                // hasMoreHistory true. A later reply of 7 gives skip 27 and false.
                skipPagination += messages.size();
                // Pages come newest first.
                Collections.reverse(messages);
                // addList inserts at the top, so the reversed page lands oldest first, directly
                // above the messages already shown.
                chatAdapter.addList(messages);
                if (isFirstPage) {
                    // Only the first page jumps to the newest message. Older pages leave the
                    // reader's scroll position alone.
                    scrollToBottom();
                }
            }

            @Override
            public void onError(QBResponseException e) {
                isLoadingHistory = false;
                binding.progressChat.setVisibility(View.GONE);
                showErrorSnackbar(R.string.chat_error_load_history, e, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry repeats with the same skipPagination, because a failed request
                        // leaves it unchanged.
                        loadChatHistory();
                    }
                });
            }
        });
    }

    /**
     * Sends the text with the uploaded images; an image alone gets a word as its text. Nothing is
     * sent while an image is still uploading, or when there is neither text nor image.
     */
    private void sendMessage() {
        if (attachmentPreviewAdapter.isUploading()) {
            Util.showToast(null, getString(R.string.chat_uploading));
            return;
        }
        String text = binding.editChatMessage.getText().toString().trim();
        List<QBAttachment> attachments = attachmentPreviewAdapter.getAttachments();
        if (text.isEmpty() && attachments.isEmpty()) {
            return;
        }
        QBChatMessage message = new QBChatMessage();
        message.setBody(text.isEmpty() ? getString(R.string.chat_attachment) : text);
        for (QBAttachment attachment : attachments) {
            message.addAttachment(attachment);
        }
        // The message is not added to the list here. It appears when messageListener receives it
        // back from the dialog.
        dialog.sendMessage(message, new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void result, Bundle bundle) {
                // Input and previews clear only on success, so a failed send keeps them for
                // another try.
                binding.editChatMessage.setText("");
                attachmentPreviewAdapter.clear();
            }

            @Override
            public void onError(QBResponseException e) {
                showErrorSnackbar(R.string.chat_error_send, e, null);
            }
        });
    }

    private void scrollToBottom() {
        // Guards the empty list, where the position would be -1.
        if (chatAdapter.getItemCount() > 0) {
            binding.listChatMessages.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ATTACHMENT) {
            List<Image> images = CustomImagePicker.getImages(data);
            if (!images.isEmpty()) {
                // Only the first image is used. add starts its upload at once.
                attachmentPreviewAdapter.add(new File(images.get(0).getPath()));
            }
        }
    }
}
