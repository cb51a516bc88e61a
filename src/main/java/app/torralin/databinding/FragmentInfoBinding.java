/*
 * Exposes the info screen's carousel through a typed field, with its LinearLayout root held
 * privately. The constructor maps the one id into slot 1, casts it to CarouselView, clears the
 * root's layout tag and links the binding to the root before asking for a rebind. Inflate
 * overloads reach the constructor either through DataBindingUtil or through bind, which checks the
 * tag first. A single dirty flag, read and written under the object's lock, is the only state the
 * rebind touches.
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
import android.widget.LinearLayout;
import com.synnapps.carouselview.CarouselView;

import app.torralin.R;

/**
 * Binding for fragment_info: the carousel of suggested categories.
 */
public class FragmentInfoBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings looks only at views in this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. Slot 0 is taken by the root, so ids
     * run 1 to 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set initially, so the binding reports pending work from the moment it exists.
     */
    private   long mDirtyFlags = -1L;
    @NonNull
    public final CarouselView carouselView;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The camelCase id carouselView takes slot 1, the only slot besides the root's.
        sViewsWithIds.put(R.id.carouselView, 1);
    }

    public FragmentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root and one id slot. Adding an id needs a larger size here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.carouselView = (CarouselView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag makes any later bind on this root fail the tag check.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because nothing narrower is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for -1 before the first rebind and for 1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable is reported as set, and none is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no local field id can arrive, so this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag atomically against invalidateAll. The carousel is not touched, so the
        // only effect is that hasPendingBindings becomes false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was configured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_info under root and builds the binding from the layout
        // id.
        return (FragmentInfoBinding)DataBindingUtil.<FragmentInfoBinding>inflate(inflater, app.torralin.R.layout.fragment_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(app.torralin.R.layout.fragment_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's, for example null after the constructor
        // has already run on that view.
        if (!"layout/fragment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInfoBinding(bindingComponent, view);
    }
}
