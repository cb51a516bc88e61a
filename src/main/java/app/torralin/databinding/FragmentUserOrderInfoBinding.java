/*
 * Binds the fragment_user_order_info layout, exposing thirteen identified views as public final
 * fields. The root LinearLayout is kept private and is reachable only through getRoot(). Factories
 * check the root's layout tag before calling the constructor. The constructor resolves all
 * fourteen slots in one tree walk, casts them, two of them to app.torralin.View.CustomSelector,
 * and attaches the binding to the root. The dirty-flag methods share one long under the object's
 * lock, and with no data bound, a rebind only clears it.
 */
package app.torralin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.torralin.R;

public class FragmentUserOrderInfoBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are built.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table for mapBindings. Thirteen ids fill slots 1 to 13 and slot 0 is the root,
     * hence the array size 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_first_name, 1);
        sViewsWithIds.put(R.id.et_last_name, 2);
        sViewsWithIds.put(R.id.et_company_name, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.sl_country, 5);
        sViewsWithIds.put(R.id.lo_state, 6);
        sViewsWithIds.put(R.id.sl_state, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.et_city, 9);
        sViewsWithIds.put(R.id.et_post_code, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAddress;
    @android.support.annotation.NonNull
    public final android.widget.EditText etCity;
    @android.support.annotation.NonNull
    public final android.widget.EditText etCompanyName;
    @android.support.annotation.NonNull
    public final android.widget.EditText etEmail;
    @android.support.annotation.NonNull
    public final android.widget.EditText etFirstName;
    @android.support.annotation.NonNull
    public final android.widget.EditText etLastName;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPostCode;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout loState;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final app.torralin.View.CustomSelector slCountry;
    @android.support.annotation.NonNull
    public final app.torralin.View.CustomSelector slState;

    public FragmentUserOrderInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 must remain the highest slot plus one; an id added at slot 14 would need 15 here, or
        // its slot would not exist in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Every cast must agree with the layout's widget type; a mismatch throws
        // ClassCastException while the binding is constructed.
        this.btnConfirm = (android.widget.Button) bindings[13];
        this.etAddress = (android.widget.EditText) bindings[4];
        this.etCity = (android.widget.EditText) bindings[9];
        this.etCompanyName = (android.widget.EditText) bindings[3];
        this.etEmail = (android.widget.EditText) bindings[11];
        this.etFirstName = (android.widget.EditText) bindings[1];
        this.etLastName = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[12];
        this.etPostCode = (android.widget.EditText) bindings[10];
        this.loState = (android.widget.LinearLayout) bindings[6];
        // Slot 0 is the root; unlike the other views it is private, so callers reach it through
        // getRoot().
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag after mapping, which makes a repeated bind on this
        // view fail its tag check.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        // Cast to the app's own view class; the layout must declare that class at sl_country and
        // sl_state.
        this.slCountry = (app.torralin.View.CustomSelector) bindings[5];
        this.slState = (app.torralin.View.CustomSelector) bindings[7];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // The field initializer has already set every dirty bit; this leaves only bit 0 and
        // schedules the first executeBindings.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        // Same monitor as executeBindings, so this write cannot fall between its read and its
        // reset of the flag.
        synchronized(this) {
                // One bit suffices as the layout has no bound expressions.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules the pass; executeBindings is not run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed, e.g. right after construction when the
            // flag is 1.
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
        // No observable field is registered with this binding, so no case exists and the method
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them atomically under the lock; an invalidation after this
        // point sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is used, and it is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root, attaching only when attachToRoot is true, and
        // returns this binding type.
        return android.databinding.DataBindingUtil.<FragmentUserOrderInfoBinding>inflate(inflater, R.layout.fragment_user_order_info, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation skips the root's layout_ attributes; the detached root is then
        // validated by bind.
        return bind(inflater.inflate(R.layout.fragment_user_order_info, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserOrderInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root from fragment_user_order_info carries layout/fragment_user_order_info_0. A
        // different or null tag throws, showing the tag found.
        if (!"layout/fragment_user_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserOrderInfoBinding(bindingComponent, view);
    }
}
