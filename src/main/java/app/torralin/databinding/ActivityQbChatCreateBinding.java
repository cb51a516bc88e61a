/*
 * Wraps an inflated activity_qb_chat_create view tree in a binding that exposes its user ListView
 * and ProgressBar as typed fields and holds the LinearLayout root privately. The constructor has
 * mapBindings fill three slots using the static id table, casts them into fields, tags the root
 * and requests a first rebind. Static inflate and bind methods create instances. A flag long under
 * the instance lock tracks whether a rebind is pending.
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
import android.widget.ListView;
import android.widget.ProgressBar;

import app.torralin.R;

/**
 * Typed references to the views of activity_qb_chat_create: the user list and its spinner.
 */
public class ActivityQbChatCreateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the ids take 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to all bits at start; the constructor replaces it with 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ListView listSelectUsers;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressSelectUsers;

    static {
        sViewsWithIds.put(R.id.list_select_users, 1);
        sViewsWithIds.put(R.id.progress_select_users, 2);
    }

    public ActivityQbChatCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the two id slots plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 1 is list_select_users per the table; it must be a ListView.
        this.listSelectUsers = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, leaving setRootTag to attach this binding.
        this.mboundView0.setTag(null);
        this.progressSelectUsers = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 1 outright; requestRebind then schedules executeBindings, which resets
                // it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so the result is false for every field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset as one locked step, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityQbChatCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_qb_chat_create into root and attaches it only when
        // attachToRoot is true.
        return (ActivityQbChatCreateBinding)DataBindingUtil.<ActivityQbChatCreateBinding>inflate(inflater, app.torralin.R.layout.activity_qb_chat_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQbChatCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then verifies the root tag.
        return bind(inflater.inflate(app.torralin.R.layout.activity_qb_chat_create, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQbChatCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_qb_chat_create passes; any other view throws with its
        // tag in the message.
        if (!"layout/activity_qb_chat_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQbChatCreateBinding(bindingComponent, view);
    }
}
