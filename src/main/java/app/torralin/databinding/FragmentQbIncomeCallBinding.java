/*
 * Binds the fragment_qb_income_call layout, exposing its root and six identified views as typed
 * final fields. Each factory validates the root's layout tag and then calls the constructor. The
 * constructor resolves all views in a single tree walk and attaches itself to the root. A single
 * dirty-flag long, read and written under the object's monitor, links invalidateAll,
 * hasPendingBindings and executeBindings. Nothing is bound to data, so a rebind only clears that
 * flag.
 */
package app.torralin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.torralin.R;

public class FragmentQbIncomeCallBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot. The six ids take slots 1 to 6, and slot 0 is the root, giving the
     * size 7 used in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_info_about_call, 1);
        sViewsWithIds.put(R.id.image_caller_avatar, 2);
        sViewsWithIds.put(R.id.text_caller_name, 3);
        sViewsWithIds.put(R.id.call_type, 4);
        sViewsWithIds.put(R.id.image_button_reject_call, 5);
        sViewsWithIds.put(R.id.image_button_accept_call, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView callType;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout fragmentIncomeCall;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageButtonAcceptCall;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageButtonRejectCall;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageCallerAvatar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutInfoAboutCall;
    @android.support.annotation.NonNull
    public final android.widget.TextView textCallerName;

    public FragmentQbIncomeCallBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 passed here must be the highest slot plus one; adding an id at slot 7 without
        // raising it leaves that slot out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // A cast that disagrees with the widget declared in the layout throws ClassCastException
        // here, while the binding is being built.
        this.callType = (android.widget.TextView) bindings[4];
        // The root sits at slot 0 and is public here as fragmentIncomeCall.
        this.fragmentIncomeCall = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapping, so calling bind on this same view again
        // throws in the tag check.
        this.fragmentIncomeCall.setTag(null);
        this.imageButtonAcceptCall = (android.widget.ImageButton) bindings[6];
        this.imageButtonRejectCall = (android.widget.ImageButton) bindings[5];
        this.imageCallerAvatar = (android.widget.ImageView) bindings[2];
        this.layoutInfoAboutCall = (android.widget.LinearLayout) bindings[1];
        this.textCallerName = (android.widget.TextView) bindings[3];
        // Ties this binding to the root so the library can look it up from the view later.
        setRootTag(root);
        // Overrides the all-ones flags set by the field initializer with bit 0 and schedules the
        // first pass.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        // Guards the flag against executeBindings, which swaps it out under the same monitor.
        synchronized(this) {
                // A single bit is enough because no expression or variable is bound.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings; it is not called directly here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until the next executeBindings clears
            // the flag.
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
        // The switch has no cases because no observable field is tracked, so false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock, so a concurrent invalidateAll lands
        // either before the read or as a new pending bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null if the app never set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root and attaches only if attachToRoot is true; DataBindingUtil returns
        // this binding type for the layout.
        return android.databinding.DataBindingUtil.<FragmentQbIncomeCallBinding>inflate(inflater, R.layout.fragment_qb_income_call, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the root's layout_ attributes are not applied as layout params; the
        // result is validated by bind.
        return bind(inflater.inflate(R.layout.fragment_qb_income_call, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentQbIncomeCallBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_qb_income_call carries
        // layout/fragment_qb_income_call_0. Any other tag, including null, throws with that tag in
        // the message.
        if (!"layout/fragment_qb_income_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQbIncomeCallBinding(bindingComponent, view);
    }
}
