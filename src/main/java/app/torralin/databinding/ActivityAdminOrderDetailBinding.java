/*
 * Gives code typed handles on the admin order-detail screen's thirteen identified views, which the
 * constructor finds in one pass over the inflated tree and exposes as final fields. The static
 * inflate and bind overloads all lead into that constructor after checking the root's layout tag.
 * Since no data is bound, the dirty-flag methods only track whether a rebind is owed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.torralin.R;

/**
 * Typed references to the views of activity_admin_order_detail.
 */
public class ActivityAdminOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids map to slots 1 to 13, and slot 0 is the root, which is why mapBindings is asked
     * for 14 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imPayment;
    @NonNull
    public final LinearLayout layoutProductList;
    @NonNull
    public final ScrollView mainContent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The slot is cast to the app's own view class, so the view with id order_payment must be that
     * class or a subclass; otherwise the constructor throws ClassCastException.
     */
    @NonNull
    public final app.torralin.View.CustomOrderPayment orderPayment;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBillingAddress;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvShippingAddress;
    @NonNull
    public final TextView tvShippingNo;
    @NonNull
    public final TextView tvStatus;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_shipping_no, 6);
        sViewsWithIds.put(R.id.layout_product_list, 7);
        sViewsWithIds.put(R.id.order_payment, 8);
        sViewsWithIds.put(R.id.tv_billing_address, 9);
        sViewsWithIds.put(R.id.tv_shipping_address, 10);
        sViewsWithIds.put(R.id.im_payment, 11);
        sViewsWithIds.put(R.id.progress_bar_image, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }

    public ActivityAdminOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id listed in sViewsWithIds but absent from the layout leaves its slot null, and the
        // matching final field is then null despite @NonNull.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[13];
        this.imPayment = (ImageView) bindings[11];
        this.layoutProductList = (LinearLayout) bindings[7];
        this.mainContent = (ScrollView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's marker tag means a second static bind call on this view fails its
        // tag test.
        this.mboundView0.setTag(null);
        this.orderPayment = (app.torralin.View.CustomOrderPayment) bindings[8];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBarImage = (ProgressBar) bindings[12];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBillingAddress = (TextView) bindings[9];
        this.tvOrderNo = (TextView) bindings[4];
        this.tvShippingAddress = (TextView) bindings[10];
        this.tvShippingNo = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[5];
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a full pass: the flag becomes 1 and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending, including the initial -1L, and the lock pairs with the
     * writers.
     */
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
     * The layout declares no variables, so every call reports success without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Sets the flags to zero in one step under the lock; there is nothing else to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAdminOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which resolves this class from the layout id and honours root
     * and attachToRoot.
     */
    @NonNull
    public static ActivityAdminOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAdminOrderDetailBinding)DataBindingUtil.<ActivityAdminOrderDetailBinding>inflate(inflater, app.torralin.R.layout.activity_admin_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdminOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdminOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(app.torralin.R.layout.activity_admin_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAdminOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdminOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout; the exception message
        // shows the tag that was found.
        if (!"layout/activity_admin_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdminOrderDetailBinding(bindingComponent, view);
    }
}
