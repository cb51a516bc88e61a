/*
 * Exposes the toolbar, the five text fields, the payment image and the two buttons of the inflated
 * activity_transfer layout as typed fields. bind checks the root's layout tag; the constructor
 * then fills a ten-slot array through mapBindings and casts each slot into its field. Unlike
 * layouts with an unnamed root, the root here is the public mainContent. The dirty flag is set on
 * creation and cleared by executeBindings, and no variables or expressions are applied, so each
 * field is filled once and only changed by caller code.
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
import android.widget.TextView;

import app.torralin.R;

/**
 * Typed references to the views of activity_transfer: order totals, both addresses and the payment
 * slip. The root is main_content.
 */
public class ActivityTransferBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set at start, so hasPendingBindings is true before invalidateAll.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imPayment;
    /**
     * Filled from slot 0 and exposed publicly, unlike the private root field of layouts whose root
     * has no id.
     */
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBillingAddress;
    @NonNull
    public final TextView tvShipingValue;
    @NonNull
    public final TextView tvShippingAddress;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvValue;

    static {
        // Each slot here must match the index the constructor reads. For example, tv_total is 4
        // and the constructor reads bindings[4] into tvTotal.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_shiping_value, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_shipping_address, 5);
        sViewsWithIds.put(R.id.tv_billing_address, 6);
        sViewsWithIds.put(R.id.im_payment, 7);
        sViewsWithIds.put(R.id.btn_camera, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public ActivityTransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the id slots plus the root at 0. It must grow with any new id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // btn_camera was given slot 8, so it is read from bindings[8]. Fields are assigned in name
        // order, while slots follow the table above.
        this.btnCamera = (Button) bindings[8];
        this.btnConfirm = (Button) bindings[9];
        this.imPayment = (ImageView) bindings[7];
        this.mainContent = (LinearLayout) bindings[0];
        // The cleared tag makes bind reject this root from now on.
        this.mainContent.setTag(null);
        // Must be the support-library Toolbar, or the cast fails.
        this.toolbar = (Toolbar) bindings[1];
        this.tvBillingAddress = (TextView) bindings[6];
        // tv_shiping_value is slot 3. Because tv_value, tv_total and the address views are all
        // TextViews, swapped slot numbers would not fail a cast and would silently point a field
        // at the wrong view.
        this.tvShipingValue = (TextView) bindings[3];
        this.tvShippingAddress = (TextView) bindings[5];
        this.tvTotal = (TextView) bindings[4];
        this.tvValue = (TextView) bindings[2];
        setRootTag(root);
        // Starts with one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone, replacing the initial -1.
                mDirtyFlags = 0x1L;
        }
        // Requests the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever the flag is nonzero; the read is locked like the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so a concurrent invalidateAll is not
            // lost. No view is written afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaching only when attachToRoot is true, and
        // returns the binding.
        return (ActivityTransferBinding)DataBindingUtil.<ActivityTransferBinding>inflate(inflater, app.torralin.R.layout.activity_transfer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates standalone, with no parent, then validates through bind.
        return bind(inflater.inflate(app.torralin.R.layout.activity_transfer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires layout/activity_transfer_0. Any other tag, or the null left on an already-bound
        // root, throws a RuntimeException showing the tag.
        if (!"layout/activity_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferBinding(bindingComponent, view);
    }
}
