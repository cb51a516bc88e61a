/*
 * Shows a list of QBUser rows that is never replaced. Each row shows only the name from
 * ChatHelper.getUserName.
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

import com.quickblox.users.model.QBUser;

import java.util.List;

/**
 * Chat users by name (the login when a user has no full name).
 */
public class UsersAdapter extends BaseAdapter {

    private final Context context;
    private final List<QBUser> users;

    public UsersAdapter(Context context, List<QBUser> users) {
        this.context = context;
        // The given list is kept as is, so changes to it show only after notifyDataSetChanged.
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, and only resets its name.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_qb_user, parent, false);
        TextView name = view.findViewById(R.id.text_user_name);
        name.setText(ChatHelper.getUserName(users.get(position)));
        return view;
    }
}
