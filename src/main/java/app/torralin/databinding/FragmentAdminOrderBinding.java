/*
 * Gives typed access to the order list screen's root, refresh container, list and floating button,
 * resolved once when the binding is made. All the inflate and bind overloads end in the
 * constructor, which maps views by id into slots, casts them and requests a first rebind. A single
 * dirty flag is the only rebind state, and invalidateAll, hasPendingBindings and executeBindings
 * share it under the object's lock. The rebind writes nothing to views.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.torralin.R;

/**
 * Binding for fragment_admin_order: the paged order list of all customers, with pull to refresh
 * and a button to create an order.
 */
public class FragmentAdminOrderBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts, so only its own views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * The root at slot 0. It is public here, so callers may use it directly as well as through
     * getRoot.
     */
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Example: swipe_refresh_layout maps to slot 1, so bindings[1] is cast to
        // SwipeRefreshLayout in the constructor.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.fab, 3);
    }

    public FragmentAdminOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is three id slots plus the root. An id given a slot of 4 or more would not fit in
        // the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fab = (FloatingActionButton) bindings[3];
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Removes the layout tag once mapping is done, so bind called again on this root throws.
        this.mainContent.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        // Lets DataBindingUtil.getBinding on the root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, so setting it to 1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock so that a concurrent executeBindings or invalidateAll is seen
            // consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable and reports success without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id can match and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag atomically with respect to invalidateAll. After this,
        // hasPendingBindings is false until the next invalidateAll, because no views are updated
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAdminOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdminOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_admin_order with the given parent and attach choice,
        // and builds the binding through its layout mapping.
        return (FragmentAdminOrderBinding)DataBindingUtil.<FragmentAdminOrderBinding>inflate(inflater, app.torralin.R.layout.fragment_admin_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAdminOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdminOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates through bind.
        return bind(inflater.inflate(app.torralin.R.layout.fragment_admin_order, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAdminOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAdminOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null after an
        // earlier bind, raises a RuntimeException that quotes it.
        if (!"layout/fragment_admin_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAdminOrderBinding(bindingComponent, view);
    }
}
