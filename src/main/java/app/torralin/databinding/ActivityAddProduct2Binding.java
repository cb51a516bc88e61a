package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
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
 * Typed references to the views of activity_add_product2.
 */
public class ActivityAddProduct2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private   long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton btnBlack2;
    @NonNull
    public final ImageButton btnCart;
    @NonNull
    public final ImageButton btnSearch;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RelativeLayout layoutTotal;
    @NonNull
    public final RelativeLayout lyCart;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ProgressBar progressBarCart;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;

    static {
        sViewsWithIds.put(R.id.btn_black2, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ly_cart, 3);
        sViewsWithIds.put(R.id.btn_cart, 4);
        sViewsWithIds.put(R.id.layout_total, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.progress_bar_cart, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
    }

    public ActivityAddProduct2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBlack2 = (ImageButton) bindings[1];
        this.btnCart = (ImageButton) bindings[4];
        this.btnSearch = (ImageButton) bindings[8];
        this.fragmentContainer = (FrameLayout) bindings[9];
        this.layoutTotal = (RelativeLayout) bindings[5];
        this.lyCart = (RelativeLayout) bindings[3];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.progressBarCart = (ProgressBar) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.tvTotal = (TextView) bindings[6];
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
    public static ActivityAddProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddProduct2Binding)DataBindingUtil.<ActivityAddProduct2Binding>inflate(inflater, app.torralin.R.layout.activity_add_product2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddProduct2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(app.torralin.R.layout.activity_add_product2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddProduct2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProduct2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_product2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddProduct2Binding(bindingComponent, view);
    }
}
