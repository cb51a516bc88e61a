/*
 * Wraps the root of the fragment_order_product layout so callers get its views as typed final
 * fields instead of repeated lookups. Each inflate or bind factory ends in the constructor. The
 * constructor maps the view tree once through mapBindings, stores each view in its field and
 * attaches the binding to the root. The dirty-flag methods share one long guarded by the object's
 * monitor. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is still set. No variables or observable fields are
 * bound, so a rebind writes nothing to the views.
 */
package app.torralin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.torralin.R;

public class FragmentOrderProductBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eight ids fill slots 1 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.layout_summary, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.layout_shipping, 5);
        sViewsWithIds.put(R.id.tv_shipping_type, 6);
        sViewsWithIds.put(R.id.et_shipping_cost, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnAdd;
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.EditText etShippingCost;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutShipping;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutSummary;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout mainContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvShippingType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotal;

    public FragmentOrderProductBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and stores each view whose id is in sViewsWithIds at its
        // slot. The count 9 must stay one more than the highest slot, 8, or that slot has no room
        // in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout; a changed type there fails here with
        // ClassCastException as soon as the binding is built.
        this.btnAdd = (android.widget.Button) bindings[2];
        this.btnConfirm = (android.widget.Button) bindings[8];
        this.etShippingCost = (android.widget.EditText) bindings[7];
        this.layoutShipping = (android.widget.LinearLayout) bindings[5];
        this.layoutSummary = (android.widget.LinearLayout) bindings[3];
        // Slot 0 is the root view passed in, exposed publicly as a RelativeLayout.
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain layout tag after mapping, so a second bind on this same view
        // fails its tag check.
        this.mainContent.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvShippingType = (android.widget.TextView) bindings[6];
        this.tvTotal = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // At this point the field initializer has already set every dirty bit. This replaces them
        // with bit 0 and schedules the first executeBindings.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, which reads and clears the same field,
        // so a write here cannot interleave with that swap.
        synchronized(this) {
                // Only bit 0 is ever set, since the layout binds no expressions or variables.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no case to match and every change
        // notice returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidation arriving afterwards
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against root, attaching it only when attachToRoot is
        // true, and returns the binding for the new view.
        return android.databinding.DataBindingUtil.<FragmentOrderProductBinding>inflate(inflater, R.layout.fragment_order_product, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes yield no layout
        // params; the detached root then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_product, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentOrderProductBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/fragment_order_product_0. A view
        // from another layout, or one with a null tag, fails the equals and is rejected with its
        // actual tag in the message.
        if (!"layout/fragment_order_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderProductBinding(bindingComponent, view);
    }
}
