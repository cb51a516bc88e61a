/*
 * Holds typed references to the fee screen's views: a list, a total text and two buttons. Every
 * static inflate and bind method ends in the constructor. The constructor fills the fields from
 * mapBindings, using the slot table that the static block builds. Rebinding is tracked by one
 * dirty flag word: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock. No variables are bound, so a rebind changes no view.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torralin.R;

/**
 * Binding for fragment_order_fee: an order's fee list, its total and the add and confirm buttons.
 */
public class FragmentOrderFeeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, so hasPendingBindings is true from construction until the
     * first executeBindings zeroes it.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTotal;

    static {
        // Each put maps a view id to the array index where mapBindings stores that view; btn_add
        // goes to 2, so btnAdd reads bindings[2].
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public FragmentOrderFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 is the root plus four id slots; it must be one above the highest slot (4), or
        // btn_confirm would have no place in the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAdd = (Button) bindings[2];
        this.btnConfirm = (Button) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is mboundView0 itself, so this clears the layout tag that bind checks; calling
        // bind again on the same view then throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvTotal = (TextView) bindings[3];
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables; nothing is stored and true is returned for any id.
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
        // Reading and clearing under one lock keeps an invalidateAll from being lost between the
        // two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOrderFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderFeeBinding)DataBindingUtil.<FragmentOrderFeeBinding>inflate(inflater, app.torralin.R.layout.fragment_order_fee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(app.torralin.R.layout.fragment_order_fee, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_order_fee carries this tag; a view from another layout, or one
        // already bound here and so untagged, fails and throws.
        if (!"layout/fragment_order_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderFeeBinding(bindingComponent, view);
    }
}
