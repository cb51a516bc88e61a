/*
 * Binds the fragment_user_profile layout, holding fifteen identified views as public final fields.
 * The root CoordinatorLayout is private and is reached only through getRoot(). Any factory path
 * checks the root's layout tag and then builds the binding. The constructor walks the tree once to
 * fill sixteen slots, casts each to its widget type and attaches the binding to the root.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through one dirty-flag long
 * under the object's lock. No data is bound, so a rebind just clears that flag.
 */
package app.torralin.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import app.torralin.R;

public class FragmentUserProfileBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no bound sub-layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for mapBindings. Fifteen ids take slots 1 to 15 while slot 0 is the root, which is why
     * the constructor asks for 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        // main_content is a child at slot 2, separate from the root at slot 0.
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.progress_bar_image, 4);
        sViewsWithIds.put(R.id.tv_display_name, 5);
        sViewsWithIds.put(R.id.tv_full_name, 6);
        sViewsWithIds.put(R.id.tv_nick_name, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_company_name, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_state, 12);
        sViewsWithIds.put(R.id.tv_country, 13);
        sViewsWithIds.put(R.id.tv_post_code, 14);
        sViewsWithIds.put(R.id.fab, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageView;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView mainContent;
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar progressBarImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCompanyName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCountry;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDisplayName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEmail;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFullName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhone;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPostCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvState;

    public FragmentUserProfileBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 16 has to stay one above the highest slot, 15; a new id at slot 16 needs 17
        // here, or that slot would not exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must fit the widget the layout declares at that id, otherwise
        // ClassCastException is thrown when the binding is built.
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[15];
        this.imageView = (android.widget.ImageView) bindings[3];
        // The NestedScrollView child with id main_content, not the root.
        this.mainContent = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Slot 0 is the root CoordinatorLayout; it is private, so callers use getRoot() to reach
        // it.
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The plain layout tag is removed after mapping; binding this same view again then fails
        // the tag check.
        this.mboundView0.setTag(null);
        // Two separate ProgressBars: slot 1 for progress_bar and slot 4 for progress_bar_image.
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBarImage = (android.widget.ProgressBar) bindings[4];
        this.tvAddress = (android.widget.TextView) bindings[11];
        this.tvCompanyName = (android.widget.TextView) bindings[10];
        this.tvCountry = (android.widget.TextView) bindings[13];
        this.tvDisplayName = (android.widget.TextView) bindings[5];
        this.tvEmail = (android.widget.TextView) bindings[8];
        this.tvFullName = (android.widget.TextView) bindings[6];
        this.tvNickName = (android.widget.TextView) bindings[7];
        this.tvPhone = (android.widget.TextView) bindings[9];
        this.tvPostCode = (android.widget.TextView) bindings[14];
        this.tvState = (android.widget.TextView) bindings[12];
        // Attaches this binding to the root so it can be recovered from the view.
        setRootTag(root);
        // The field initializer set all 64 dirty bits; this narrows them to bit 0 and schedules
        // the first executeBindings.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        // Uses the same monitor as executeBindings so the set cannot interleave with its
        // read-and-clear.
        synchronized(this) {
                // Only bit 0 exists in practice, as no expression or variable is bound.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, e.g. flag 1 right after construction, until the
            // next pass resets it to 0.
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
        // No observable field is tracked, so the switch matches nothing and false is returned for
        // every notice.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; an invalidateAll after this sets a fresh
        // bit, so no request is wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null when the app has not set one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against root, attaching only when attachToRoot is
        // true, and returns this binding type.
        return android.databinding.DataBindingUtil.<FragmentUserProfileBinding>inflate(inflater, R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes produce no layout params; bind then
        // checks the detached root's tag.
        return bind(inflater.inflate(R.layout.fragment_user_profile, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentUserProfileBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_user_profile carries layout/fragment_user_profile_0.
        // Any other tag, or null, throws with the tag in the message.
        if (!"layout/fragment_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserProfileBinding(bindingComponent, view);
    }
}
