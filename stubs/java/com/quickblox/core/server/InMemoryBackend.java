// Stands in for the QuickBlox cloud that the SDK talks to (its REST API, its chat server and its file
// storage), for the QuickBlox SDK stand-in in com.quickblox.*; not a class of the SDK. It keeps
// everything in memory inside the app's process and is only touched on the main thread (Performer).
//
// Accounts: the shop's server provisions the chat accounts and hands the app an id, a login and a
// password. So this backend registers an account the first time it sees its login, with the id the
// app passes, and checks the password on every later sign-in or chat login of that login.
package com.quickblox.core.server;

import android.net.Uri;
import android.text.TextUtils;

import com.quickblox.auth.session.QBSessionManager;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One process holds one client: one REST session (the user of the last sign-in) and one chat
 * connection (the user of the last chat login). Everything handed out is a copy, as a server's
 * answer would be.
 */
public class InMemoryBackend {

    /**
     * One instance per process, so its accounts, dialogs and messages are lost when the process
     * ends, whereas the QuickBlox cloud keeps them across runs and devices.
     */
    private static InMemoryBackend instance;

    private final Map<Integer, QBUser> users = new LinkedHashMap<>();
    private final Map<String, QBChatDialog> dialogs = new LinkedHashMap<>();
    /** Each dialog's messages in the order they were sent. */
    private final Map<String, List<QBChatMessage>> messages = new HashMap<>();
    /** System messages waiting for their recipient's chat to take them. */
    private final Map<Integer, List<QBChatMessage>> systemMessages = new HashMap<>();
    /** This process's chat connection: the listeners of each dialog. */
    private final Map<String, List<QBChatDialogMessageListener>> dialogListeners = new HashMap<>();
    private Integer sessionUserId;
    private Integer chatUserId;

    public static synchronized InMemoryBackend get() {
        if (instance == null) {
            instance = new InMemoryBackend();
        }
        return instance;
    }

    // Users and the session

    /** Registers the login on first sight, else checks its password; answers the stored account. */
    private QBUser authenticate(QBUser user) throws QBResponseException {
        for (QBUser stored : users.values()) {
            if (stored.getLogin().equals(user.getLogin())) {
                if (!TextUtils.equals(stored.getPassword(), user.getPassword())) {
                    throw new QBResponseException("Unauthorized");
                }
                return stored;
            }
        }
        QBUser stored = copy(user);
        users.put(stored.getId(), stored);
        return stored;
    }

    public QBUser signIn(QBUser user) throws QBResponseException {
        QBUser stored = authenticate(user);
        openSession(stored.getId());
        return withoutPassword(stored);
    }

    public void signOut() {
        if (sessionUserId != null) {
            sessionUserId = null;
            QBSessionManager.getInstance().notifySessionDeleted();
        }
    }

    private void openSession(int userId) {
        sessionUserId = userId;
        QBSessionManager.getInstance().notifySessionCreated();
    }

    private int requireSession() throws QBResponseException {
        if (sessionUserId == null) {
            throw new QBResponseException("No session: sign in first");
        }
        return sessionUserId;
    }

    /** The known users among ids (all of them for null), without passwords. */
    public ArrayList<QBUser> getUsers(Collection<Integer> ids) throws QBResponseException {
        requireSession();
        ArrayList<QBUser> result = new ArrayList<>();
        for (QBUser stored : users.values()) {
            // Only accounts that signed in or logged in to chat in this process are known here,
            // while the QuickBlox cloud holds every account the shop's server provisioned, so a
            // user who never signed in on this device is left out of the answer.
            if (ids == null || ids.contains(stored.getId())) {
                result.add(withoutPassword(stored));
            }
        }
        return result;
    }

    private QBUser withoutPassword(QBUser stored) {
        QBUser user = copy(stored);
        user.setPassword(null);
        return user;
    }

    // The chat connection

    /**
     * Replaces any earlier chat login. A chat login with no REST session opens one for the same
     * user, so a chat restored from stored credentials can use the REST calls too.
     */
    public QBUser chatLogin(QBUser user) throws QBResponseException {
        QBUser stored = authenticate(user);
        chatLogout();
        if (sessionUserId == null) {
            openSession(stored.getId());
        }
        chatUserId = stored.getId();
        return withoutPassword(stored);
    }

    public void chatLogout() {
        chatUserId = null;
        dialogListeners.clear();
    }

    private int requireChat() throws QBResponseException {
        if (chatUserId == null) {
            throw new QBResponseException("Chat is not connected");
        }
        return chatUserId;
    }

    // Dialogs and their messages

    /**
     * The signed-in user is always an occupant. A dialog between the same users is found again
     * instead of made twice.
     */
    public QBChatDialog createDialog(QBChatDialog dialog) throws QBResponseException {
        int me = requireSession();
        LinkedHashSet<Integer> occupants = new LinkedHashSet<>();
        occupants.add(me);
        occupants.addAll(dialog.getOccupants());
        for (QBChatDialog stored : dialogs.values()) {
            if (new HashSet<>(stored.getOccupants()).equals(occupants)) {
                return copy(stored);
            }
        }
        QBChatDialog stored = copy(dialog);
        stored.setDialogId(UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        stored.setOccupantsIds(new ArrayList<>(occupants));
        dialogs.put(stored.getDialogId(), stored);
        messages.put(stored.getDialogId(), new ArrayList<QBChatMessage>());
        return copy(stored);
    }

    /**
     * A dialog exists here only once createDialog made it in this process, so an id recorded for a
     * dialog made on another device answers "Dialog not found", where the cloud would return that
     * dialog.
     */
    public QBChatDialog getDialog(String dialogId) throws QBResponseException {
        return copy(occupiedDialog(dialogId, requireSession()));
    }

    /** The signed-in user's dialogs, oldest first. */
    public ArrayList<QBChatDialog> getDialogs() throws QBResponseException {
        int me = requireSession();
        ArrayList<QBChatDialog> result = new ArrayList<>();
        for (QBChatDialog stored : dialogs.values()) {
            if (stored.getOccupants().contains(me)) {
                result.add(copy(stored));
            }
        }
        return result;
    }

    /** The dialog's messages, oldest first. */
    public ArrayList<QBChatMessage> getMessages(String dialogId) throws QBResponseException {
        occupiedDialog(dialogId, requireSession());
        ArrayList<QBChatMessage> result = new ArrayList<>();
        for (QBChatMessage message : messages.get(dialogId)) {
            result.add(copy(message));
        }
        return result;
    }

    private QBChatDialog occupiedDialog(String dialogId, int userId) throws QBResponseException {
        QBChatDialog stored = dialogs.get(dialogId);
        if (stored == null || !stored.getOccupants().contains(userId)) {
            throw new QBResponseException("Dialog not found");
        }
        return stored;
    }

    public void addDialogListener(String dialogId, QBChatDialogMessageListener listener) {
        dialogListeners.computeIfAbsent(dialogId, id -> new ArrayList<>()).add(listener);
    }

    public void removeDialogListener(String dialogId, QBChatDialogMessageListener listener) {
        if (dialogListeners.containsKey(dialogId)) {
            dialogListeners.get(dialogId).remove(listener);
        }
    }

    /**
     * Stores the message at the end of the dialog's history, as the dialog's last message, and
     * hands it to every listener of the dialog on this connection, the sender's own included.
     */
    public void sendMessage(String dialogId, QBChatMessage message) throws QBResponseException {
        int me = requireChat();
        QBChatDialog dialog = occupiedDialog(dialogId, me);
        QBChatMessage stored = copy(message);
        stored.setSenderId(me);
        stored.setDateSent(System.currentTimeMillis() / 1000);
        messages.get(dialogId).add(stored);
        dialog.setLastMessage(stored.getBody());
        dialog.setLastMessageDateSent(stored.getDateSent());
        if (dialogListeners.containsKey(dialogId)) {
            for (QBChatDialogMessageListener listener : new ArrayList<>(dialogListeners.get(dialogId))) {
                listener.processMessage(dialogId, copy(stored), me);
            }
        }
    }

    // System messages

    /** Keeps the message for its recipient until that user's chat takes it. */
    public void sendSystemMessage(int senderId, QBChatMessage message) {
        QBChatMessage stored = copy(message);
        stored.setSenderId(senderId);
        stored.setDateSent(System.currentTimeMillis() / 1000);
        systemMessages.computeIfAbsent(stored.getRecipientId(), id -> new ArrayList<>()).add(stored);
    }

    /** The messages waiting for the chat user, now taken; empty when no chat is logged in. */
    public List<QBChatMessage> takeSystemMessages() {
        List<QBChatMessage> waiting = chatUserId != null ? systemMessages.remove(chatUserId) : null;
        return waiting != null ? waiting : new ArrayList<QBChatMessage>();
    }

    // Files

    /**
     * The content store is a folder under the temporary folder (the app's cache folder on a
     * device); the stored copy's file:// address is its public URL.
     */
    public QBFile upload(File file) throws QBResponseException {
        requireSession();
        String uid = UUID.randomUUID().toString().replace("-", "");
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        File folder = new File(System.getProperty("java.io.tmpdir"), "qb_content");
        File stored = new File(folder, uid + extension);
        folder.mkdirs();
        try (InputStream in = new FileInputStream(file)) {
            Files.copy(in, stored.toPath());
        } catch (IOException e) {
            throw new QBResponseException("Upload failed: " + e.getMessage());
        }
        return new QBFile(Uri.fromFile(stored).toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T copy(T object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
