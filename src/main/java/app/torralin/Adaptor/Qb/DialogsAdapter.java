/*
 * Keeps a reference to the list it is given, not a copy, and reads it on every count and bind.
 * updateList swaps that reference and redraws.
 */
package app.torralin.Adaptor.Qb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.torralin.R;
import app.torralin.Service.Quickblox.chat.ChatHelper;

import com.quickblox.chat.model.QBChatDialog;

import java.util.List;

/**
 * Chat dialogs: each with its title and last message.
 */
public class DialogsAdapter extends BaseAdapter {

    private final Context context;
    private List<QBChatDialog> dialogs;

    public DialogsAdapter(Context context, List<QBChatDialog> dialogs) {
        this.context = context;
        this.dialogs = dialogs;
    }

    public void updateList(List<QBChatDialog> dialogs) {
        // The reference is kept as given, so later changes to that list show on the next redraw.
        this.dialogs = dialogs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dialogs.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_qb_dialog, parent, false);
        QBChatDialog dialog = dialogs.get(position);
        TextView title = view.findViewById(R.id.text_dialog_name);
        TextView lastMessage = view.findViewById(R.id.text_dialog_last_message);
        title.setText(ChatHelper.getInstance().getDialogTitle(dialog));
        // Uses the last-message text stored on the dialog. A null value leaves the row empty.
        lastMessage.setText(dialog.getLastMessage());
        return view;
    }
}
