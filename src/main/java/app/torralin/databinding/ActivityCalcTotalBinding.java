/*
 * Gives the calculation-total screen typed access to its root view and to the thirteen views
 * listed in the id table. The static table maps each view id to a slot. The constructor has
 * mapBindings fill a slot array from the inflated tree, then casts each slot into its field. The
 * inflate and bind helpers create instances, and the dirty-flag methods run a rebind cycle that
 * binds no variables and only clears the flag.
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

public class ActivityCalcTotalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, so mapBindings gets an array
        // of 14 for slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_cart, 4);
        sViewsWithIds.put(R.id.recycler_cart, 5);
        sViewsWithIds.put(R.id.layout_summary, 6);
        sViewsWithIds.put(R.id.tv_value, 7);
        sViewsWithIds.put(R.id.tv_shipping_price, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.list_view, 10);
        sViewsWithIds.put(R.id.tv_contact, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageButton btnCart;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.LinearLayout layoutSummary;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerCart;

    /**
     * Starts with every bit set (-1), so a new binding counts as pending before its first pass.
     * invalidateAll narrows the value to bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvShippingPrice;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityCalcTotalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at its slot, with root itself at slot 0. For example, R.id.tv_total maps to 12, so
        // bindings[12] becomes tvTotal. A view whose class differs from its cast below throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.btnCart = (android.widget.ImageButton) bindings[4];
        this.btnConfirm = (android.widget.Button) bindings[13];
        this.layoutSummary = (android.widget.LinearLayout) bindings[6];
        this.listView = (android.widget.ListView) bindings[10];
        this.mainContent = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind checked, once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        this.recyclerCart = (android.support.v7.widget.RecyclerView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvContact = (android.widget.TextView) bindings[11];
        this.tvShippingPrice = (android.widget.TextView) bindings[8];
        this.tvTotal = (android.widget.TextView) bindings[12];
        this.tvValue = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the first pass; with nothing bound, that pass only resets the flags.
        invalidateAll();
    }



    @NonNull
    public static ActivityCalcTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCalcTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCalcTotalBinding)DataBindingUtil.inflate(inflater, R.layout.activity_calc_total, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCalcTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCalcTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_calc_total, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCalcTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCalcTotalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_calc_total_0. A view from another layout, or
        // one with a null tag, fails here, and the message shows the tag that was found.
        if (!"layout/activity_calc_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalcTotalBinding(bindingComponent, view);
    }

}
