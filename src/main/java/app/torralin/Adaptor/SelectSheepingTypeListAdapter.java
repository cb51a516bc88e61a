/*
 * Shows SheepingType entries as checkable rows with at most one row checked at a time.
 * selectedIndex holds the checked position, or -1 for none. Tapping a row stores its position,
 * reports the entry to the registered listener and redraws, so only that row shows as checked.
 * setSelectedIndex lets the caller preselect a row the same way.
 */
package app.torralin.Adaptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.torralin.Model.SheepingType;
import app.torralin.View.ListItem.SelectSheepingTypeListItem;
import app.torralin.View.RecyclerViewHolder.IClickListener;

import java.util.List;

public class SelectSheepingTypeListAdapter extends BaseAdapter {
    private List<SheepingType> originalData;
    private IClickListener<SheepingType> clickListener;
    /**
     * -1 matches no position, so no row starts out checked.
     */
    private int selectedIndex = -1;

    public SelectSheepingTypeListAdapter(List<SheepingType> listDatas) {
        this.originalData = listDatas;
    }

    @Override
    public int getCount() {
        return this.originalData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.originalData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectSheepingTypeListItem item;
        if (convertView != null) {
            item = (SelectSheepingTypeListItem) convertView;
        } else {
            item = new SelectSheepingTypeListItem(parent.getContext());
        }

        SheepingType data = (SheepingType) this.getItem(position);
        item.setItem(data);
        // The check state is set on every bind, including for reused rows, so a row moved from
        // another position does not keep a stale check.
        item.setChecked(position == selectedIndex);
        item.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                // clickListener is called with no null check, so it must be registered before the
                // user can tap a row.
                clickListener.onClick(originalData.get(position));
                notifyDataSetChanged();
            }
        });
        return item;
    }

    public void setClickListener(IClickListener<SheepingType> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Any int is accepted; a value outside 0 to getCount() - 1 simply leaves every row unchecked.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
