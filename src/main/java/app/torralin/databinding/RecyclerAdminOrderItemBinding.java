/*
 * Holds references to the root and nine views of recycler_admin_order_item: title, status, order
 * name, order date and price TextViews, plus the number_ems and date_ems LinearLayouts, each
 * paired with a TextView. Because those containers are fields of their own, a caller can change a
 * whole group at once rather than only its text. Construction goes through bind or
 * DataBindingUtil: mapBindings fills slots from sViewsWithIds, the constructor casts them, clears
 * the root tag and calls invalidateAll. executeBindings only resets mDirtyFlags under the lock,
 * since no variables are declared.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torralin.R;

/**
 * Binding for an order row in the admin order list.
 */
public class RecyclerAdminOrderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private   long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout dateEms;
    @NonNull
    public final LinearLayout listItem;
    @NonNull
    public final LinearLayout numberEms;
    @NonNull
    public final TextView tvEms;
    @NonNull
    public final TextView tvEmsDate;
    @NonNull
    public final TextView tvOrderDate;
    @NonNull
    public final TextView tvOrderName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slot order follows this block: ids 1 to 9, with the root at slot 0; the casts below must
        // use the same numbers.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_order_name, 3);
        sViewsWithIds.put(R.id.tv_order_date, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.number_ems, 6);
        sViewsWithIds.put(R.id.tv_ems, 7);
        sViewsWithIds.put(R.id.date_ems, 8);
        sViewsWithIds.put(R.id.tv_ems_date, 9);
    }

    public RecyclerAdminOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the root plus nine ids; it must exceed the highest slot, 9, or
        // bindings[9] would be out of range.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // dateEms and numberEms are cast as LinearLayout, so changing either container's type in
        // the layout without changing these casts makes construction throw ClassCastException.
        this.dateEms = (LinearLayout) bindings[8];
        // The root is exposed publicly as listItem, not through a private field.
        this.listItem = (LinearLayout) bindings[0];
        // Clearing the plain tag makes a second bind on this root fail the check in bind.
        this.listItem.setTag(null);
        this.numberEms = (LinearLayout) bindings[6];
        this.tvEms = (TextView) bindings[7];
        this.tvEmsDate = (TextView) bindings[9];
        this.tvOrderDate = (TextView) bindings[4];
        this.tvOrderName = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Comes last, once all fields are set, because requestRebind may reach executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial -1 to one bit; any nonzero value still counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting together inside the lock keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout id to RecyclerAdminOrderItemBinding.
        return (RecyclerAdminOrderItemBinding)DataBindingUtil.<RecyclerAdminOrderItemBinding>inflate(inflater, app.torralin.R.layout.recycler_admin_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent drops the root's layout_ attributes; the overloads taking a
        // ViewGroup avoid that.
        return bind(inflater.inflate(app.torralin.R.layout.recycler_admin_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a null tag reach the exception below instead of a
        // NullPointerException.
        if (!"layout/recycler_admin_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerAdminOrderItemBinding(bindingComponent, view);
    }
}
