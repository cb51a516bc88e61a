/*
 * Gives typed access to the eleven views of one cart row: the root, image, progress bar, title,
 * price, the two quantity buttons, quantity, total label and total. The static inflate and bind
 * overloads end in the constructor, after bind has checked the root's layout tag. The constructor
 * has mapBindings walk the tree once and place each view at the slot set in the static id table,
 * with the root always at slot 0. It then sets a dirty flag and requests a rebind. The scheduled
 * executeBindings clears that flag and writes no view, so hasPendingBindings is true only between
 * construction or invalidateAll and that pass.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.torralin.R;

/**
 * Binding for a cart row: image, name, unit price, quantity buttons and line total.
 */
public class RecyclerCartItemBinding extends ViewDataBinding {

    /**
     * Null because the row includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll narrows it to 1. Any
     * non-zero value means a pass is pending, and only executeBindings returns it to 0.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btnMin;
    @NonNull
    public final Button btnPlus;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout layoutImage;
    @NonNull
    public final LinearLayout listItem;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvLabelTotal;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQty;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotal;

    static {
        // Each number is the index the constructor reads. For example, tv_qty is mapped to 7 and
        // btn_plus to 8; swapping them would make bindings[8] the quantity TextView, and its cast
        // to Button would throw ClassCastException.
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.btn_min, 6);
        sViewsWithIds.put(R.id.tv_qty, 7);
        sViewsWithIds.put(R.id.btn_plus, 8);
        sViewsWithIds.put(R.id.tv_label_total, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
    }

    public RecyclerCartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven is the array length: slot 0 for the root plus ten id slots. A new id given slot
        // 11 would need this count raised to 12 so the array has room for it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnMin = (Button) bindings[6];
        this.btnPlus = (Button) bindings[8];
        this.imageView = (ImageView) bindings[2];
        this.layoutImage = (FrameLayout) bindings[1];
        this.listItem = (LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checks. Calling bind
        // again on the same view therefore throws instead of building a second binding.
        this.listItem.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.tvLabelTotal = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[5];
        this.tvQty = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[10];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets the pending flag and schedules the first pass, so a fresh binding reports pending
        // work until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops a call from another thread from racing executeBindings, which reads and
        // zeroes the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After invalidateAll the value is 1 and this returns true; after
            // executeBindings it is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the id and value are ignored and every call reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notification asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. No view is written, so the only effect is
        // ending the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the root's layout parameters against the given parent.
        // It adds the row to that parent only when attachToRoot is true.
        return (RecyclerCartItemBinding)DataBindingUtil.<RecyclerCartItemBinding>inflate(inflater, app.torralin.R.layout.recycler_cart_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to be resolved
        // against. The result then goes through bind for the tag check.
        return bind(inflater.inflate(app.torralin.R.layout.recycler_cart_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerCartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerCartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound here, carries a different tag. It
        // fails with a RuntimeException that names the tag found.
        if (!"layout/recycler_cart_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerCartItemBinding(bindingComponent, view);
    }
}
