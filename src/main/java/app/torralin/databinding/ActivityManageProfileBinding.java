/*
 * Holds typed references to the views listed in the static id table of the manage-profile layout,
 * so screen code reaches its text fields, buttons, selectors and progress bars without looking
 * them up by id. The static table gives each view id a slot. The constructor has the data-binding
 * library walk the view tree into a 27-slot array and casts each slot into its field. The static
 * inflate and bind methods are the ways to build an instance. The dirty-flag methods only track
 * whether a binding pass is pending; no variables or observed fields feed the views, so each pass
 * just clears the flag.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.torralin.R;
import app.torralin.View.CustomSelector;

public class ActivityManageProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root, so ids start at 1, and the highest slot, 26, sets the array size of 27 used in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work. The initial -1 marks everything dirty until the constructor's
     * invalidateAll sets it to 1, and executeBindings resets it to 0. Every access locks on this
     * instance first.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton btnBlack;
    @NonNull
    public final ImageButton btnCamera;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etCity;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etDisplayName;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPostCode;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutUsernamePassword;
    @NonNull
    public final LinearLayout loState;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarImage;
    @NonNull
    public final ProgressBar progressBarState;
    @NonNull
    public final CustomSelector slCountry;
    @NonNull
    public final CustomSelector slState;

    static {
        // Slot numbers must stay unique and below the count passed to mapBindings. Adding a view
        // here means raising that count and adding a matching cast in the constructor.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.progress_bar_image, 3);
        sViewsWithIds.put(R.id.btn_black, 4);
        sViewsWithIds.put(R.id.btn_camera, 5);
        sViewsWithIds.put(R.id.et_display_name, 6);
        sViewsWithIds.put(R.id.et_first_name, 7);
        sViewsWithIds.put(R.id.et_last_name, 8);
        sViewsWithIds.put(R.id.et_nick_name, 9);
        sViewsWithIds.put(R.id.et_company_name, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.sl_country, 12);
        sViewsWithIds.put(R.id.lo_state, 13);
        sViewsWithIds.put(R.id.sl_state, 14);
        sViewsWithIds.put(R.id.progress_bar_state, 15);
        sViewsWithIds.put(R.id.et_city, 16);
        sViewsWithIds.put(R.id.et_post_code, 17);
        sViewsWithIds.put(R.id.et_email, 18);
        sViewsWithIds.put(R.id.et_phone, 19);
        sViewsWithIds.put(R.id.layout_username_password, 20);
        sViewsWithIds.put(R.id.et_username, 21);
        sViewsWithIds.put(R.id.et_password, 22);
        sViewsWithIds.put(R.id.et_confirm_password, 23);
        sViewsWithIds.put(R.id.et_desc, 24);
        sViewsWithIds.put(R.id.btn_confirm, 25);
        sViewsWithIds.put(R.id.progress_bar, 26);
    }

    public ActivityManageProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class this binding observes no local fields, which matches
        // the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Walks the tree under root and puts each view whose id appears in sViewsWithIds at its
        // slot. The count 27 covers slots 0 through 26.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnBlack = (ImageButton) bindings[4];
        this.btnCamera = (ImageButton) bindings[5];
        // Each cast must match the widget type the layout declares for that id; a mismatch fails
        // with ClassCastException while the binding is built.
        this.btnConfirm = (Button) bindings[25];
        this.etAddress = (EditText) bindings[11];
        this.etCity = (EditText) bindings[16];
        this.etCompanyName = (EditText) bindings[10];
        this.etConfirmPassword = (EditText) bindings[23];
        this.etDesc = (EditText) bindings[24];
        this.etDisplayName = (EditText) bindings[6];
        this.etEmail = (EditText) bindings[18];
        this.etFirstName = (EditText) bindings[7];
        this.etLastName = (EditText) bindings[8];
        this.etNickName = (EditText) bindings[9];
        this.etPassword = (EditText) bindings[22];
        this.etPhone = (EditText) bindings[19];
        this.etPostCode = (EditText) bindings[17];
        this.etUsername = (EditText) bindings[21];
        this.imageView = (ImageView) bindings[2];
        this.layoutUsernamePassword = (LinearLayout) bindings[20];
        this.loState = (LinearLayout) bindings[13];
        this.mainContent = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind checked and mapBindings has already read, so
        // this step has to follow the mapping call.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[26];
        this.progressBarImage = (ProgressBar) bindings[3];
        this.progressBarState = (ProgressBar) bindings[15];
        this.slCountry = (CustomSelector) bindings[12];
        this.slState = (CustomSelector) bindings[14];
        // Stores this binding on the root view under a keyed tag, so the data-binding library can
        // return it for that view later instead of building another.
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the single flag this binding uses, replacing the initial -1.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 before the
            // constructor finishes.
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
        // There are no cases, so a field-change notice never marks the binding dirty and the
        // method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and sets them to 0 under the lock, so a request that arrives afterward
        // sets them again and gets its own pass. No view is written after this because no
        // expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which the four-argument overload accepts as
        // @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the new root. When attachToRoot is true, that root is also added to the parent.
        return (ActivityManageProfileBinding)DataBindingUtil.<ActivityManageProfileBinding>inflate(inflater, app.torralin.R.layout.activity_manage_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check,
        // so the root gets no layout params from a parent.
        return bind(inflater.inflate(app.torralin.R.layout.activity_manage_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityManageProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManageProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose plain tag is not this layout's root tag. A root that was already
        // bound fails too, because the constructor set its tag to null, so the message ends in
        // "null".
        if (!"layout/activity_manage_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManageProfileBinding(bindingComponent, view);
    }
}
