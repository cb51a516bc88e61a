/*
 * Wraps an inflated activity_qbchat_attachment_image view tree in a binding that exposes its
 * full-size image view and its loading ProgressBar as typed fields, keeping the RelativeLayout
 * root private. mapBindings fills three slots from the static id table. The constructor casts them
 * into fields, tags the root and requests a first rebind. The inflate and bind factories create
 * it, and a lock-guarded dirty-flag long tracks a pending rebind.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.torralin.R;

/**
 * Typed references to the views of activity_qbchat_attachment_image. The image view is typed as
 * ImageView; the layout puts a PhotoView there.
 */
public class ActivityQbchatAttachmentImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the ids take 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageFullView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progressBarShowImage;

    static {
        sViewsWithIds.put(R.id.image_full_view, 1);
        sViewsWithIds.put(R.id.progress_bar_show_image, 2);
    }

    public ActivityQbchatAttachmentImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the two id slots plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Typed as ImageView, so any ImageView subclass placed in the layout passes this cast.
        this.imageFullView = (ImageView) bindings[1];
        // Slot 0 is the root; the cast needs a RelativeLayout at the top of the layout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarShowImage = (ProgressBar) bindings[2];
        // Attaches this binding to the root after the root's layout tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 1 and schedules executeBindings through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; the value goes nowhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked snapshot-and-clear means hasPendingBindings reads false as soon as this
            // runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so root and attachToRoot are honored; the cast holds for
        // this layout id.
        return (ActivityQbchatAttachmentImageBinding)DataBindingUtil.<ActivityQbchatAttachmentImageBinding>inflate(inflater, app.torralin.R.layout.activity_qbchat_attachment_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent, then passed to bind for the tag check.
        return bind(inflater.inflate(app.torralin.R.layout.activity_qbchat_attachment_image, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbchatAttachmentImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged for activity_qbchat_attachment_image throws here, including a view
        // with no tag at all.
        if (!"layout/activity_qbchat_attachment_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQbchatAttachmentImageBinding(bindingComponent, view);
    }
}
