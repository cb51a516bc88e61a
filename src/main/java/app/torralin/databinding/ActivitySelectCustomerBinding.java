/*
 * Holds typed references to the toolbar, title text and search button of the inflated
 * activity_select_customer layout. bind verifies the root's layout tag, and the constructor maps
 * three id-tagged views plus the root into a four-slot array and casts them into fields. The
 * binding is marked dirty on creation and cleared when executeBindings runs. No variables or
 * observed fields exist, so a rebind writes nothing to the views.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torralin.R;

/**
 * Typed references to the views of activity_select_customer. The user list goes into
 * fragment_container, which is reached through the fragment manager, not here.
 */
public class ActivitySelectCustomerBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested binding is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set at start, so hasPendingBindings is true before invalidateAll.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slots follow this table, not field order: toolbar 1, tv_title 2, btn_search 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_search, 3);
    }

    public ActivitySelectCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the id slots plus the root at 0. It must grow with any new id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // btn_search was given slot 3 above, so the button comes from bindings[3]. Changing one
        // table without the other puts the wrong view here or fails the cast.
        this.btnSearch = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means bind rejects this view from now on.
        this.mboundView0.setTag(null);
        // The support-library Toolbar is expected here. A platform Toolbar in the layout would
        // fail the cast.
        this.toolbar = (Toolbar) bindings[1];
        // Title text from slot 2. A Button subclasses TextView, so a button there would also pass
        // this cast.
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Starts with one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Requests the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag; the lock matches the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports success and nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock keeps a concurrent invalidateAll from being lost. No view is
            // touched afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches only when attachToRoot is true.
        return (ActivitySelectCustomerBinding)DataBindingUtil.<ActivitySelectCustomerBinding>inflate(inflater, app.torralin.R.layout.activity_select_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates standalone, with a null parent, then validates through bind.
        return bind(inflater.inflate(app.torralin.R.layout.activity_select_customer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag layout/activity_select_customer_0. Any other tag, or the null left
        // after an earlier bind, throws with the tag in the message.
        if (!"layout/activity_select_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCustomerBinding(bindingComponent, view);
    }
}
