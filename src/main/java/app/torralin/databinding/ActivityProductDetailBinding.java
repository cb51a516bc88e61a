/*
 * Gives typed access to each view of the product detail layout, resolving them in one pass over
 * the inflated tree and keeping them in final fields. The static inflate and bind methods either
 * inflate the layout or take an existing root, then check its layout tag and construct the
 * binding. The constructor fills the fields from the slot array and schedules a first rebind.
 * Dirty flags, guarded by the instance lock, track pending work, but executeBindings only clears
 * them, so no view is ever updated by this class.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torralin.R;

public class ActivityProductDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the array from mapBindings. For example, R.id.tv_price maps
     * to slot 11, which the constructor casts to TextView and stores in tvPrice. No id maps to
     * slot 0, because the constructor reads the root view from there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.carouselView, 6);
        sViewsWithIds.put(R.id.image_sale, 7);
        sViewsWithIds.put(R.id.tv_title_1, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.tv_regular_price, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.image_in_cart, 12);
        sViewsWithIds.put(R.id.tv_current_qty_in_cart, 13);
        sViewsWithIds.put(R.id.fab, 14);
        sViewsWithIds.put(R.id.fabAdd, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final com.synnapps.carouselview.CarouselView carouselView;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabAdd;
    @NonNull
    public final ImageView imageInCart;
    @NonNull
    public final ImageView imageSale;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurrentQtyInCart;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRegularPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;

    public ActivityProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 16 covers slots 0 through 15, the highest index in sViewsWithIds; a smaller
        // size would leave no room for slot 15 (fabAdd).
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.carouselView = (com.synnapps.carouselview.CarouselView) bindings[6];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[14];
        this.fabAdd = (android.support.design.widget.FloatingActionButton) bindings[15];
        this.imageInCart = (ImageView) bindings[12];
        this.imageSale = (ImageView) bindings[7];
        this.mainContent = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so a later bind on this same root fails that
        // check.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.toolbar = (Toolbar) bindings[4];
        this.tvCurrentQtyInCart = (TextView) bindings[13];
        this.tvDesc = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[11];
        this.tvRegularPrice = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle1 = (TextView) bindings[8];
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules a rebind of this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses to read and clear the flags, so an
        // invalidation is either consumed by that pass or kept for the next.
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
     * Returns true for every variable id without storing the value, so nothing set here reaches a
     * view.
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
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding)DataBindingUtil.<ActivityProductDetailBinding>inflate(inflater, app.torralin.R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(app.torralin.R.layout.activity_product_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
}
