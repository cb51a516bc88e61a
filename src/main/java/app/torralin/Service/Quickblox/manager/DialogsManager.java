/*
 * DialogsManager exchanges QuickBlox system messages that announce new dialogs. The sender puts a
 * notification type and the dialog id on one message per other occupant. The receiver matches the
 * type, loads the dialog through ChatHelper, adds it to QbDialogHolder and calls every registered
 * listener. The listener set is static, so it is shared by all instances.
 */
package app.torralin.Service.Quickblox.manager;

import android.os.Bundle;

import app.torralin.Service.Quickblox.callback.QbEntityCallbackImpl;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.utils.QbDialogHolder;

import com.quickblox.chat.QBSystemMessagesManager;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells a dialog's other occupants that it was created, by a system message, and on receiving one
 * loads that dialog into QbDialogHolder. Its listeners are shared by all instances, so a screen
 * hears of the dialogs that MainActivity's manager receives.
 */
public class DialogsManager {
    private static final String PROPERTY_NOTIFICATION_TYPE = "notification_type";
    private static final String PROPERTY_DIALOG_ID = "dialog_id";
    /**
     * It is compared with String.equals on arrival, so a property that is not the string "1" is
     * ignored.
     */
    private static final String CREATING_DIALOG = "1";

    /**
     * The set keeps a listener once however often it is added. Copy-on-write lets a listener
     * remove itself inside onDialogCreated without breaking the loop at 699.
     */
    private static final Set<ManagingDialogsCallbacks> managingDialogsCallbackListeners = new CopyOnWriteArraySet<>();

    public void sendSystemMessageAboutCreatingDialog(QBSystemMessagesManager systemMessagesManager, QBChatDialog dialog) {
        // A chat user must be present, or getId throws; ChatHelper calls this only while logged
        // in.
        Integer myId = ChatHelper.getInstance().getCurrentUser().getId();
        for (Integer occupantId : dialog.getOccupants()) {
            // The creator is skipped, so a private dialog of [me, admin] sends exactly one
            // message, to the admin.
            if (!occupantId.equals(myId)) {
                QBChatMessage message = new QBChatMessage();
                message.setProperty(PROPERTY_NOTIFICATION_TYPE, CREATING_DIALOG);
                message.setProperty(PROPERTY_DIALOG_ID, dialog.getDialogId());
                message.setRecipientId(occupantId);
                systemMessagesManager.sendSystemMessage(message);
            }
        }
    }

    /**
     * Other system messages are ignored. A dialog that cannot be loaded is dropped.
     */
    public void onSystemMessageReceived(QBChatMessage systemMessage) {
        if (CREATING_DIALOG.equals(systemMessage.getProperty(PROPERTY_NOTIFICATION_TYPE))) {
            // The cast requires the dialog id to arrive as a String, as the sender sets it.
            String dialogId = (String) systemMessage.getProperty(PROPERTY_DIALOG_ID);
            // getDialogById caches the dialog's occupants before onSuccess, so listeners can show
            // its title at once.
            ChatHelper.getInstance().getDialogById(dialogId, new QbEntityCallbackImpl<QBChatDialog>() {
                @Override
                public void onSuccess(QBChatDialog dialog, Bundle bundle) {
                    // The holder replaces any dialog already held under this id.
                    QbDialogHolder.getInstance().addDialog(dialog);
                    for (ManagingDialogsCallbacks listener : managingDialogsCallbackListeners) {
                        listener.onDialogCreated(dialog);
                    }
                }
            });
        }
    }

    public static void addManagingDialogsCallbackListener(ManagingDialogsCallbacks listener) {
        managingDialogsCallbackListeners.add(listener);
    }

    public static void removeManagingDialogsCallbackListener(ManagingDialogsCallbacks listener) {
        managingDialogsCallbackListeners.remove(listener);
    }

    public interface ManagingDialogsCallbacks {
        void onDialogCreated(QBChatDialog chatDialog);
    }
}
