/*
 * Gives the product form screen typed access to its root RelativeLayout and ten views found by id.
 * These are the toolbar, an image with its progress bar and camera button, text fields for name,
 * price and description, a category selector and a confirm button. The constructor lets
 * mapBindings fill slots from the static id table and casts each slot into its field. The static
 * inflate and bind helpers create instances. The rebind methods only manage a dirty flag, because
 * no variables are bound.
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

public class ActivityManageProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1, since slot 0 is kept for the root view. The ten entries fill slots 1
        // to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.progress_bar_image, 4);
        sViewsWithIds.put(R.id.btn_camera, 5);
        sViewsWithIds.put(R.id.et_product_name, 6);
        sViewsWithIds.put(R.id.sl_category, 7);
        sViewsWithIds.put(R.id.et_price, 8);
        sViewsWithIds.put(R.id.et_desc, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageButton btnCamera;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText etDesc;
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    public final android.widget.EditText etProductName;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.widget.ProgressBar progressBarImage;
    @NonNull
    public final app.torralin.View.CustomSelector slCategory;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * All bits are set at first (-1), so the binding reads as pending until its first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1 under the lock, and requestRebind then schedules the pass that
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and true comes back for every id and value, including null.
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
            // The flags are copied and zeroed together under the lock, so an invalidateAll made
            // during the pass starts a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public ActivityManageProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 11 covers the root at slot 0 and ten id slots. For example, R.id.et_price
        // maps to 8, so bindings[8] is cast to EditText for etPrice.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnCamera = (android.widget.ImageButton) bindings[5];
        this.btnConfirm = (android.widget.Button) bindings[10];
        this.etDesc = (android.widget.EditText) bindings[9];
        this.etPrice = (android.widget.EditText) bindings[8];
        this.etProductName = (android.widget.EditText) bindings[6];
        this.imageView = (android.widget.ImageView) bindings[3];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        this.mainContent.setTag(null);
        this.progressBarImage = (android.widget.ProgressBar) bindings[4];
        // The view at slot 7 must be an app.torralin.View.CustomSelector, or the cast throws
        // ClassCastException.
        this.slCategory = (app.torralin.View.CustomSelector) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Requests the first pass, which only resets the flags because nothing is bound.
        invalidateAll();
    }



    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_manage_product into the optional parent and chooses
        // the binding class for that layout. The cast expects this class.
        return (ActivityManageProductBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_manage_product, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityManageProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_manage_product_0. A null or mismatched tag
        // throws, and the message shows the tag that was found.
        if (!"layout/activity_manage_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManageProductBinding(bindingComponent, view);
    }

}
