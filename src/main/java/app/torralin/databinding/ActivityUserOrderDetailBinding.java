/*
 * Holds typed references to the views of the order detail screen, found once when the binding is
 * built. The static table gives each view id a slot, and the constructor has mapBindings fill an
 * array by slot, then casts each entry into its field. Every inflate and bind overload ends in
 * that constructor, and bind first checks the root's layout tag. One dirty flag holds all the
 * rebind state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No view values are written during the rebind.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.torralin.R;
import app.torralin.View.CustomOrderPayment;

/**
 * Typed references to the views of activity_user_order_detail. The payment view inflates its own
 * children, which are not mapped here.
 */
public class ActivityUserOrderDetailBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only views in this
     * layout's own tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set at start, so hasPendingBindings is true before invalidateAll.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imPayment;
    /**
     * The root view, always slot 0. It stays private because callers can reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvBillingAddress;
    @NonNull
    public final TextView tvShippingAddress;
    @NonNull
    public final TextView tvShippingCode;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final CustomOrderPayment viewOrderPayment;

    static {
        // Example: the view with id btn_confirm lands in slot 10 and is cast to Button below; a
        // view of another type under that id makes the constructor throw ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_shipping_code, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.view_order_payment, 5);
        sViewsWithIds.put(R.id.tv_shipping_address, 6);
        sViewsWithIds.put(R.id.tv_billing_address, 7);
        sViewsWithIds.put(R.id.im_payment, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public ActivityUserOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 11 is the id slots plus the root at 0. It must grow with any new id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[10];
        this.imPayment = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second bind on the same root fails
        // the tag check and reports a null tag.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvBillingAddress = (TextView) bindings[7];
        this.tvShippingAddress = (TextView) bindings[6];
        this.tvShippingCode = (TextView) bindings[3];
        this.tvStatus = (TextView) bindings[2];
        this.viewOrderPayment = (CustomOrderPayment) bindings[5];
        // Attaches this binding to the root, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // This runs last so that every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten rather than ORed, because one bit stands for the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is -1 before the first invalidateAll, 1 after it, and 0 once
            // executeBindings has run; any value other than 0 counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is accepted and reported as set, and nothing is stored, so the
        // caller's result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no case to match and no field change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the same lock invalidateAll takes, so a flag set during
        // this call is either consumed here or left for the next pass. Nothing is bound to views,
        // so the only effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the layout id. With attachToRoot true, the new view is also added to root.
        return (ActivityUserOrderDetailBinding)DataBindingUtil.<ActivityUserOrderDetailBinding>inflate(inflater, app.torralin.R.layout.activity_user_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(app.torralin.R.layout.activity_user_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout and its variant. A view from another layout, or one whose tag
        // the constructor already cleared, fails here, and the message shows the tag that was
        // found.
        if (!"layout/activity_user_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserOrderDetailBinding(bindingComponent, view);
    }
}
