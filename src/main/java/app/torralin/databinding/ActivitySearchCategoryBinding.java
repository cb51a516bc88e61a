/*
 * Exposes the search category screen's views (toolbar, progress bar, search field and list) as
 * typed final fields resolved in one pass over the inflated tree. Instances come from inflate or
 * bind, which verify the layout tag before construction. The dirty flags are guarded by the
 * instance lock; executeBindings clears them without writing to any view.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.torralin.R;

public class ActivitySearchCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 by id; for example, R.id.et_search maps to slot 4, which the constructor reads
     * as the EditText etSearch.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }
    /**
     * All bits set, so work is reported pending from construction onward.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.LinearLayout layoutMain;
    @NonNull
    public final ListView listView;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;

    public ActivitySearchCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indices 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[4];
        this.layoutMain = (android.widget.LinearLayout) bindings[3];
        this.listView = (ListView) bindings[5];
        // The field mainContent holds the root view from slot 0, a CoordinatorLayout, not a view
        // looked up by id.
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Clears the layout tag, so a second bind on this root throws.
        this.mainContent.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root view for DataBindingUtil; invalidateAll must follow
        // every field assignment.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings so setting and clearing the flags cannot
        // interleave.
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

    /**
     * Reports any id as handled and keeps no value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchCategoryBinding)DataBindingUtil.<ActivitySearchCategoryBinding>inflate(inflater, app.torralin.R.layout.activity_search_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind's tag check.
        return bind(inflater.inflate(app.torralin.R.layout.activity_search_category, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchCategoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found when the view is not a fresh root of
        // activity_search_category.
        if (!"layout/activity_search_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchCategoryBinding(bindingComponent, view);
    }
}
