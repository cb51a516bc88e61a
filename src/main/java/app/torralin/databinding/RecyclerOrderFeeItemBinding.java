/*
 * Maps the three views of an order fee row into typed fields: the root LinearLayout, a title and a
 * price. Every inflate and bind overload funnels into the two-argument bind. That method rejects
 * views without this layout's root tag and then constructs the binding. The constructor fills
 * slots 0 to 2 through one mapBindings walk, sets a dirty flag and requests a rebind.
 * executeBindings later zeroes the flag and writes nothing to the views.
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
 * Binding for a row of an order's fee list.
 */
public class RecyclerOrderFeeItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are made.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Initially -1, then 1 after the constructor's invalidateAll, then 0 after a pass. Non-zero
     * means pending.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout listItem;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    static {
        // tv_title takes slot 1 and tv_price slot 2, which the constructor relies on when it
        // assigns tvTitle from bindings[1] and tvPrice from bindings[2].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
    }

    public RecyclerOrderFeeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds three slots: the root plus two ids. A further id at slot 3 needs a count
        // of 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listItem = (LinearLayout) bindings[0];
        // The layout marker is cleared here, so binding this root a second time throws.
        this.listItem.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // The binding starts pending, with its first pass queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, which reads and resets this field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: after construction the value is 1, and after a pass it is
            // 0 and the answer is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared on this binding, so nothing is kept and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change callbacks never lead to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only copies the flags and sets them to 0 under the lock; the views stay as they are.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the given parent for layout parameters and attaches only if asked.
        return (RecyclerOrderFeeItemBinding)DataBindingUtil.<RecyclerOrderFeeItemBinding>inflate(inflater, app.torralin.R.layout.recycler_order_fee_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated parentless and unattached, then handed to bind for tag validation.
        return bind(inflater.inflate(app.torralin.R.layout.recycler_order_fee_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerOrderFeeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this layout's root marker, null included, produces a RuntimeException.
        if (!"layout/recycler_order_fee_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerOrderFeeItemBinding(bindingComponent, view);
    }
}
