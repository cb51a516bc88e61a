/*
 * Binds layout_order_item through its LinearLayout root alone and keeps no public view fields.
 * Both inflate routes and a direct bind end in the constructor. The constructor puts the root in
 * slot 0, removes the root's layout tag and attaches the binding. Rebind state is one flag, all
 * synchronized on this: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it.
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

import app.torralin.R;

/**
 * Binding for layout_order_item; its rows are inflated without binding and read by id.
 */
public class LayoutOrderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Only the root is bound, so no id has a slot.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so the binding is pending until executeBindings runs.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 1 with an empty id table means mapBindings fills only slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, the root's tag no longer matches and bind would reject it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set and requests a rebind, so the first pass always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized with the two writers so the read sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the method keeps nothing and answers true for any id.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutOrderItemBinding)DataBindingUtil.<LayoutOrderItemBinding>inflate(inflater, app.torralin.R.layout.layout_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is the layout's own LinearLayout root.
        return bind(inflater.inflate(app.torralin.R.layout.layout_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing a row from list_view_manage_category_item throws, since its tag
        // names that other layout.
        if (!"layout/layout_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderItemBinding(bindingComponent, view);
    }
}
