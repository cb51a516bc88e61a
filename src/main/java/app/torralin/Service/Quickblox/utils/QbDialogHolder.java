/*
 * QbDialogHolder is a lazily created singleton holding dialogs in a LinkedHashMap keyed by dialog
 * id. The map keeps the order of first insertion, even when a dialog is replaced. getDialogs
 * copies the values and sorts the copy by last message time.
 */
package app.torralin.Service.Quickblox.utils;

import com.quickblox.chat.model.QBChatDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat dialogs known to this process, one per dialog id; a dialog added again replaces the one
 * held.
 */
public class QbDialogHolder {

    private static QbDialogHolder instance;
    private final Map<String, QBChatDialog> dialogsMap = new LinkedHashMap<>();

    public static synchronized QbDialogHolder getInstance() {
        if (instance == null) {
            instance = new QbDialogHolder();
        }
        return instance;
    }

    public void addDialog(QBChatDialog dialog) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialogsMap.put(dialog.getDialogId(), dialog);
        }
    }

    public void addDialogs(List<QBChatDialog> dialogs) {
        for (QBChatDialog dialog : dialogs) {
            addDialog(dialog);
        }
    }

    /**
     * The latest message first; dialogs with no message yet come last, in the order added.
     */
    public List<QBChatDialog> getDialogs() {
        // Sorting a copy leaves the map's insertion order intact, and the caller owns the returned
        // list.
        List<QBChatDialog> dialogs = new ArrayList<>(dialogsMap.values());
        Collections.sort(dialogs, new Comparator<QBChatDialog>() {
            @Override
            public int compare(QBChatDialog o1, QBChatDialog o2) {
                // o2 before o1 sorts descending; Collections.sort is stable, so equal times keep
                // insertion order, e.g. times 300, 0, 500 give 500, 300, 0.
                return Long.compare(o2.getLastMessageDateSent(), o1.getLastMessageDateSent());
            }
        });
        return dialogs;
    }

    public void clear() {
        // ChatHelper.destroy does not call this, so dialogs survive a chat logout until it is
        // called.
        dialogsMap.clear();
    }
}
