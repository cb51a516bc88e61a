/*
 * Gives typed access to the nine id-bearing views of recycler_admin_add_product_item plus its
 * root, which is exposed as listItem. The static block fills sViewsWithIds before any constructor
 * runs, and mapBindings uses that table to place each view into its slot. The constructor then
 * casts the slots into public fields, clears the root's plain tag and calls invalidateAll. The
 * binding declares no variables and executeBindings changes no view, so text, images and the add
 * button's listener are set by callers through these fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.torralin.R;

/**
 * Binding for a product row in the admin add-product lists, with an add button.
 */
public class RecyclerAdminAddProductItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private   long mDirtyFlags = -1L;
    @NonNull
    public final Button btAddToCart;
    @NonNull
    public final ImageView imageSale;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout listItem;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRegularPrice;
    @NonNull
    public final TextView tvTitle;

    static {
        // Each number is the view's index in the bindings array; for example, tv_price is put at 8
        // and the constructor reads bindings[8] into tvPrice.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.image_sale, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.tv_regular_price, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.bt_add_to_cart, 9);
    }

    public RecyclerAdminAddProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 gives the root slot 0 and the ids slots 1 to 9; bindings[9] for btAddToCart
        // needs an array length of at least 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btAddToCart = (Button) bindings[9];
        this.imageSale = (ImageView) bindings[3];
        this.imageView = (ImageView) bindings[1];
        // listItem is the root itself rather than a descendant, so it sits at slot 0 and is not
        // listed in sViewsWithIds.
        this.listItem = (LinearLayout) bindings[0];
        // Clearing the root's plain tag makes a later bind on this view fail the tag check.
        this.listItem.setTag(null);
        // A view with id progress_bar that is not a ProgressBar throws ClassCastException here,
        // during construction.
        this.progressBar = (ProgressBar) bindings[2];
        this.tvCategory = (TextView) bindings[5];
        this.tvDesc = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[8];
        this.tvRegularPrice = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Runs after every field is assigned, because requestRebind can trigger executeBindings on
        // this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; one bit is enough with no
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flags start at -1, until executeBindings resets
            // them.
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
            // Reading and clearing under one lock keeps a concurrent invalidateAll from falling
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast assumes this
        // class is the one mapped to recycler_admin_add_product_item.
        return (RecyclerAdminAddProductItemBinding)DataBindingUtil.<RecyclerAdminAddProductItemBinding>inflate(inflater, app.torralin.R.layout.recycler_admin_add_product_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // applied, then checks the tag in bind.
        return bind(inflater.inflate(app.torralin.R.layout.recycler_admin_add_product_item, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerAdminAddProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag, or a tag already cleared by an earlier bind all reach
        // this exception.
        if (!"layout/recycler_admin_add_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerAdminAddProductItemBinding(bindingComponent, view);
    }
}
