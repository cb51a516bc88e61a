/*
 * Gives the main screen typed access to its views: a DrawerLayout root plus eleven views found by
 * id. These include the title, cart button, total and cart progress bar in the toolbar, a search
 * button and a fragment container. The static id table decides the slot each view gets in the
 * array that mapBindings fills, and the constructor casts those slots into final fields. Instances
 * come from the static inflate and bind helpers. The rebind methods only track a dirty flag,
 * because no variables are bound.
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

import app.torralin.R;

public class ActivityMainFirstBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ly_cart, 5);
        sViewsWithIds.put(R.id.btn_cart, 6);
        sViewsWithIds.put(R.id.layout_total, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.progress_bar_cart, 9);
        sViewsWithIds.put(R.id.btn_search, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageButton btnCart;
    @NonNull
    public final android.widget.ImageButton btnSearch;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.RelativeLayout layoutTotal;
    @NonNull
    public final android.widget.RelativeLayout lyCart;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    public final android.widget.ProgressBar progressBarCart;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;

    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method may change from another thread while
        // executeBindings reads and resets it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or the last invalidateAll until executeBindings runs,
        // because only that method sets the flags to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field holds a variable, so nothing is stored, and the method returns true for every
        // id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means that an invalidateAll
            // arriving during the pass sets them again and causes a later pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public ActivityMainFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 12 entries: slot 0 for the root and slots 1 to 11 from the id table. For
        // example, R.id.btn_search maps to 10, so bindings[10] is cast to ImageButton for
        // btnSearch.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.btnCart = (android.widget.ImageButton) bindings[6];
        this.btnSearch = (android.widget.ImageButton) bindings[10];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root DrawerLayout sits at slot 0, and its plain tag is cleared after mapBindings has
        // used it.
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[11];
        this.layoutTotal = (android.widget.RelativeLayout) bindings[7];
        this.lyCart = (android.widget.RelativeLayout) bindings[5];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.progressBarCart = (android.widget.ProgressBar) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTotal = (android.widget.TextView) bindings[8];
        // Records this binding on the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }



    @NonNull
    public static ActivityMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main_first into the optional parent and picks the
        // binding class for that layout. The cast assumes that class is this one.
        return (ActivityMainFirstBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main_first, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_main_first_0. A null or different tag throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_main_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainFirstBinding(bindingComponent, view);
    }

}
