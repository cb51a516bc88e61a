package app.torralin.View.ListItem;

import android.content.Context;
import android.view.LayoutInflater;

import app.torralin.Helper.Util;
import app.torralin.Model.SheepingType;
import app.torralin.View.BaseCustomViewGroup;
import app.torralin.databinding.ListViewSelectSheepingItemBinding;

/**
 * A shipping method row: a radio mark, the method's title and its cost in baht.
 */
public class SelectSheepingTypeListItem extends BaseCustomViewGroup {

    private final ListViewSelectSheepingItemBinding binding;

    public SelectSheepingTypeListItem(Context context) {
        super(context);
        binding = ListViewSelectSheepingItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The cost must be a number as text, as CalcTotalActivity also reads it. */
    public void setItem(SheepingType item) {
        binding.tvTitle.setText(item.getTitle());
        binding.tvPrice.setText(Util.getNumberFormat(Double.parseDouble(item.getCost())) + "฿");
    }

    public void setChecked(boolean checked) {
        binding.rbSelect.setChecked(checked);
    }

    /** The whole row takes the tap. */
    public void setClickListener(OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }
}
