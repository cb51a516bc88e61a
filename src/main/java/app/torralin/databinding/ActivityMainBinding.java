/*
 * Wraps an inflated activity_main view tree, whose root is a DrawerLayout, in a binding. The
 * binding hands out the toolbar, cart, search, chat, fragment container and navigation views as
 * typed final fields. The static table gives each id a slot, the constructor asks mapBindings for
 * a thirteen-slot array and casts each slot into its field, and the static inflate and bind
 * methods create instances. A lock-guarded long of dirty flags marks a pending rebind:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torralin.R;

/**
 * Typed references to the views of activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by every instance. Slot 0 belongs to the DrawerLayout root, so the
     * twelve ids use 1 to 12 and must match the constructor's indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at start; the constructor's invalidateAll then replaces the value with 1.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton btnCart;
    @NonNull
    public final ImageButton btnChat;
    @NonNull
    public final ImageButton btnSearch;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RelativeLayout layoutTotal;
    @NonNull
    public final RelativeLayout lyCart;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final ProgressBar progressBarCart;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_cart, 4);
        sViewsWithIds.put(R.id.btn_cart, 5);
        sViewsWithIds.put(R.id.layout_total, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.progress_bar_cart, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.btn_chat, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus twelve ids. Adding an id needs a matching rise here, or
        // mapBindings has no slot to put it in.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCart = (ImageButton) bindings[5];
        this.btnChat = (ImageButton) bindings[10];
        this.btnSearch = (ImageButton) bindings[9];
        // The root is read from slot 0, not from the id table; its cast fails unless the layout's
        // top view is a DrawerLayout.
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Drops the layout tag so that only the binding set by setRootTag remains on the root.
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[11];
        this.layoutTotal = (RelativeLayout) bindings[6];
        this.lyCart = (RelativeLayout) bindings[4];
        this.mainContent = (CoordinatorLayout) bindings[1];
        this.navView = (NavigationView) bindings[12];
        this.progressBarCart = (ProgressBar) bindings[8];
        this.toolbar = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvTotal = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it, so earlier flags are replaced; the value
                // stays nonzero until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set; the read happens under the instance lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id, so callers never see a rejection; the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so hasPendingBindings turns false
            // once this pass begins.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which honors root and attachToRoot. The cast holds
        // because the layout id is activity_main.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, app.torralin.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach: the returned root stands alone until the caller adds it.
        return bind(inflater.inflate(app.torralin.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for activity_main, so binding the wrong layout fails at once
        // with the found tag in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
