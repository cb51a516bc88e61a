/*
 * ChatHelper is a lazily created singleton that stands between the screens and the QuickBlox SDK.
 * login signs in over REST and then hands off to loginToChat. After each chat login, loginToChat
 * attaches every listener in systemMessageListeners to the SDK. The dialog loaders fetch occupants
 * into usersById before answering, which is what lets getDialogTitle show names.
 * createDialogWithSelectedUsers stores the new dialog in QbDialogHolder and has DialogsManager
 * tell the other occupant. Relay passes errors to the caller, so each anonymous callback only
 * writes its success path.
 */
package app.torralin.Service.Quickblox.chat;

import android.os.Bundle;
import android.text.TextUtils;

import app.torralin.Helper.Contextor;
import app.torralin.R;
import app.torralin.Service.Quickblox.callback.QbEntityCallbackImpl;
import app.torralin.Service.Quickblox.manager.DialogsManager;
import app.torralin.Service.Quickblox.utils.QbDialogHolder;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.QBRestChatService;
import com.quickblox.chat.listeners.QBSystemMessageListener;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.content.QBContent;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's one way into QuickBlox chat: logging in, dialogs, history and attachments. It also
 * caches the users met in dialogs, for their names, and keeps the system message listeners
 * registered whenever the chat is logged in.
 */
public class ChatHelper {
    /**
     * This is the limit of every history page. A caller paging back adds the count it has shown to
     * skip, e.g. skip 100 after two full pages.
     */
    public static final int CHAT_HISTORY_ITEMS_PER_PAGE = 50;
    /**
     * It is sorted descending, so skip 0 starts at the newest message.
     */
    private static final String CHAT_HISTORY_ITEMS_SORT_FIELD = "date_sent";

    private static ChatHelper instance;
    /**
     * createDialogWithSelectedUsers and loadOccupants fill this cache, getDialogTitle reads it and
     * destroy clears it. A user absent from it makes a title fall back to the app name.
     */
    private final Map<Integer, QBUser> usersById = new HashMap<>();
    /**
     * This list outlives chat sessions, so loginToChat can attach its listeners again. It keeps
     * duplicates, and remove drops only the first occurrence.
     */
    private final List<QBSystemMessageListener> systemMessageListeners = new ArrayList<>();
    /**
     * It is used only to send the dialog-created system messages after createChatDialog.
     */
    private final DialogsManager dialogsManager = new DialogsManager();

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * Signs in over REST, then logs in to the chat with the same user (its password included).
     */
    public void login(final QBUser user, final QBEntityCallback<Void> callback) {
        // A sign-in failure reaches callback via Relay and loginToChat never runs. signedInUser is
        // unused; the chat login takes the user object passed in.
        QBUsers.signIn(user).performAsync(new Relay<QBUser>(callback) {
            @Override
            public void onSuccess(QBUser signedInUser, Bundle bundle) {
                loginToChat(user, callback);
            }
        });
    }

    /**
     * Succeeds at once when this user's chat is already logged in.
     */
    public void loginToChat(final QBUser user, final QBEntityCallback<Void> callback) {
        // The shortcut needs both a live chat and the same id. Logged in as someone else, the code
        // goes on to a fresh SDK login.
        if (isLogged() && getCurrentUser().getId().equals(user.getId())) {
            // The shortcut answers with null for both result and bundle, and re-attaches no
            // listeners, since they are already on the SDK manager.
            callback.onSuccess(null, null);
            return;
        }
        QBChatService.getInstance().login(user, new Relay<Void>(callback) {
            @Override
            public void onSuccess(Void result, Bundle bundle) {
                // addSystemMessageListener attaches a listener to the SDK only while logged in.
                // Listeners added before this login are therefore attached here.
                for (QBSystemMessageListener listener : systemMessageListeners) {
                    QBChatService.getInstance().getSystemMessagesManager().addSystemMessageListener(listener);
                }
                // The caller is told only after the listeners are attached, so nothing is missed
                // between success and registration.
                callback.onSuccess(result, bundle);
            }
        });
    }

    public boolean isLogged() {
        return QBChatService.getInstance().isLoggedIn();
    }

    /**
     * The logged-in chat user, or null.
     */
    public QBUser getCurrentUser() {
        return QBChatService.getInstance().getUser();
    }

    /**
     * Logs the chat out and forgets the cached users.
     */
    public void destroy() {
        // systemMessageListeners is kept, so the same listeners are attached again at the next
        // login; QbDialogHolder is not cleared here either.
        QBChatService.getInstance().logout();
        usersById.clear();
    }

    /**
     * The listener hears system messages now if the chat is logged in, and after every later login,
     * until removed.
     */
    public void addSystemMessageListener(QBSystemMessageListener listener) {
        // Kept in the list even when not logged in; the next loginToChat then attaches it.
        systemMessageListeners.add(listener);
        if (isLogged()) {
            QBChatService.getInstance().getSystemMessagesManager().addSystemMessageListener(listener);
        }
    }

    public void removeSystemMessageListener(QBSystemMessageListener listener) {
        // Removing it from the list stops the next login from attaching it again, as well as
        // detaching it now.
        systemMessageListeners.remove(listener);
        if (isLogged()) {
            QBChatService.getInstance().getSystemMessagesManager().removeSystemMessageListener(listener);
        }
    }

    /**
     * A private dialog with the one user given. The other user hears of the new dialog by a system
     * message, and it joins QbDialogHolder.
     */
    public void createDialogWithSelectedUsers(final List<QBUser> users, final QBEntityCallback<QBChatDialog> callback) {
        // The current user is not added here, only the given users. A user whose full name and
        // login are both empty is not cached, so their dialog title falls back to the app name.
        List<Integer> occupantIds = new ArrayList<>();
        for (QBUser user : users) {
            occupantIds.add(user.getId());
            if (!TextUtils.isEmpty(getUserName(user))) {
                usersById.put(user.getId(), user);
            }
        }
        QBChatDialog dialog = new QBChatDialog();
        dialog.setOccupantsIds(occupantIds);
        dialog.setType(QBDialogType.PRIVATE);

        QBRestChatService.createChatDialog(dialog).performAsync(new Relay<QBChatDialog>(callback) {
            @Override
            public void onSuccess(QBChatDialog createdDialog, Bundle bundle) {
                // The dialog goes into the holder before the caller hears of it, so a screen
                // reading QbDialogHolder in its callback already sees it.
                QbDialogHolder.getInstance().addDialog(createdDialog);
                // When the chat is not logged in, no system message is sent and the other occupant
                // is not told of the dialog.
                if (isLogged()) {
                    dialogsManager.sendSystemMessageAboutCreatingDialog(
                            QBChatService.getInstance().getSystemMessagesManager(), createdDialog);
                }
                callback.onSuccess(createdDialog, bundle);
            }
        });
    }

    public void getDialogById(String dialogId, final QBEntityCallback<QBChatDialog> callback) {
        QBRestChatService.getChatDialogById(dialogId).performAsync(new Relay<QBChatDialog>(callback) {
            @Override
            public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                // The single dialog serves both as the list whose occupants are loaded and as the
                // value handed to the callback.
                loadOccupants(Collections.singletonList(dialog), dialog, bundle, callback);
            }
        });
    }

    /**
     * All the signed-in user's dialogs, their occupants cached.
     */
    public void getDialogs(final QBEntityCallback<ArrayList<QBChatDialog>> callback) {
        QBRestChatService.getChatDialogs(null, null).performAsync(new Relay<ArrayList<QBChatDialog>>(callback) {
            @Override
            public void onSuccess(ArrayList<QBChatDialog> dialogs, Bundle bundle) {
                // The same list is passed twice: once to collect occupants, and once as the
                // result.
                loadOccupants(dialogs, dialogs, bundle, callback);
            }
        });
    }

    /**
     * Caches the dialogs' occupants, then answers result. A failed user load still answers it: the
     * names then fall back.
     */
    private <T> void loadOccupants(List<QBChatDialog> dialogs, final T result, final Bundle bundle, final QBEntityCallback<T> callback) {
        // A set removes repeated occupants; e.g. two dialogs both with users 5 and 9 give four ids
        // but only {5, 9} are fetched.
        Set<Integer> ids = new HashSet<>();
        for (QBChatDialog dialog : dialogs) {
            ids.addAll(dialog.getOccupants());
        }
        // A plain QbEntityCallbackImpl, not Relay, because a failure here must still end in the
        // caller's onSuccess.
        QBUsers.getUsersByIDs(ids, null).performAsync(new QbEntityCallbackImpl<ArrayList<QBUser>>() {
            @Override
            public void onSuccess(ArrayList<QBUser> users, Bundle usersBundle) {
                for (QBUser user : users) {
                    usersById.put(user.getId(), user);
                }
                // The bundle from the dialog request is answered, not usersBundle from this user
                // lookup.
                callback.onSuccess(result, bundle);
            }

            @Override
            public void onError(QBResponseException e) {
                // The user lookup error is swallowed; titles for the uncached users fall back to
                // the app name.
                callback.onSuccess(result, bundle);
            }
        });
    }

    /**
     * One page of history, newest first: skip counts the messages already shown.
     */
    public void loadChatHistory(QBChatDialog dialog, int skip, QBEntityCallback<ArrayList<QBChatMessage>> callback) {
        QBRequestGetBuilder builder = new QBRequestGetBuilder();
        // skip counts from the newest message; e.g. skip 50 returns messages 51 to 100.
        builder.setSkip(skip);
        builder.setLimit(CHAT_HISTORY_ITEMS_PER_PAGE);
        builder.sortDesc(CHAT_HISTORY_ITEMS_SORT_FIELD);
        // callback is handed to the SDK directly, so its errors and its results both reach the
        // caller unchanged.
        QBRestChatService.getDialogMessages(dialog, builder).performAsync(callback);
    }

    /**
     * Uploads the image and answers it as an attachment to send.
     */
    public void loadFileAsAttachment(File file, final QBEntityCallback<QBAttachment> callback) {
        // true asks for a public file, whose public URL becomes the attachment's url below; an
        // upload failure reaches callback via Relay.
        QBContent.uploadFileTask(file, true, null).performAsync(new Relay<QBFile>(callback) {
            @Override
            public void onSuccess(QBFile qbFile, Bundle bundle) {
                // The attachment type is always image, whatever the file contains.
                QBAttachment attachment = new QBAttachment(QBAttachment.IMAGE_TYPE);
                attachment.setUrl(qbFile.getPublicUrl());
                callback.onSuccess(attachment, bundle);
            }
        });
    }

    /**
     * A dialog is titled with the other user's name; while that user is not known, with the app's
     * name (a subscriber's chat with the shop).
     */
    public String getDialogTitle(QBChatDialog dialog) {
        // With no chat user there is no way to tell which occupant is the other one, so the app
        // name is used.
        if (getCurrentUser() != null) {
            for (Integer occupantId : dialog.getOccupants()) {
                QBUser user = usersById.get(occupantId);
                // The first occupant that is not the current user and is cached wins. E.g.
                // occupants [5, 9], me 5: cached 9 gives 9's name, uncached 9 gives the app name.
                if (!occupantId.equals(getCurrentUser().getId()) && user != null) {
                    return getUserName(user);
                }
            }
        }
        return Contextor.getInstance().getContext().getString(R.string.app_name);
    }

    /**
     * The full name, or the login when it has none.
     */
    public static String getUserName(QBUser user) {
        // TextUtils.isEmpty treats null and "" alike; the login is returned even when it too is
        // null.
        return !TextUtils.isEmpty(user.getFullName()) ? user.getFullName() : user.getLogin();
    }

    /**
     * Hands a failure on to the caller's callback; the success is the subclass's.
     */
    private abstract static class Relay<T> extends QbEntityCallbackImpl<T> {
        /**
         * A wildcard is enough because only onError is forwarded, and it takes no T.
         */
        private final QBEntityCallback<?> caller;

        Relay(QBEntityCallback<?> caller) {
            this.caller = caller;
        }

        @Override
        public void onError(QBResponseException e) {
            caller.onError(e);
        }
    }
}
