/*
 * Gives typed access to the order-success layout: an app bar with toolbar and title, a payment
 * image, a progress bar, three text values and a confirm button. A static table assigns slots, the
 * constructor gathers the views into an 11-slot array and casts them, and static inflate and bind
 * methods build instances. A single dirty flag records a pending pass, which only clears the flag
 * because nothing is bound.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torralin.R;

public class ActivityOrderSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table. Slots 1 to 10 hold the named views and slot 0 the root, so
     * mapBindings gets a size of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 at creation, 1 after invalidateAll, 0 after executeBindings. Every access locks on this
     * instance.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imPayment;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvShipingValue;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvValue;

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.im_payment, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_value, 7);
        sViewsWithIds.put(R.id.tv_shiping_value, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public ActivityOrderSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Places each view with an id in sViewsWithIds at its slot among 11, and puts the root at
        // 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // AppBarLayout and Toolbar come from the support design and appcompat libraries, so the
        // layout must use those classes for these ids or the cast fails.
        this.appBar = (AppBarLayout) bindings[2];
        this.btnConfirm = (Button) bindings[10];
        this.imPayment = (ImageView) bindings[5];
        this.mainContent = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag only after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        this.tvShipingValue = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[9];
        this.tvValue = (TextView) bindings[7];
        // Registers this binding on the root view so the library can find it again.
        setRootTag(root);
        // Requests the first pass; hasPendingBindings is true until it runs.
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
            // Pending means any non-zero flag value.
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
        // No cases, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags under the lock; no view is updated afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_order_success under root and returns this binding,
        // attaching it only when attachToRoot is true.
        return (ActivityOrderSuccessBinding)DataBindingUtil.<ActivityOrderSuccessBinding>inflate(inflater, app.torralin.R.layout.activity_order_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(app.torralin.R.layout.activity_order_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated as this layout's root, or one already bound, whose tag is now null,
        // throws here.
        if (!"layout/activity_order_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSuccessBinding(bindingComponent, view);
    }
}
