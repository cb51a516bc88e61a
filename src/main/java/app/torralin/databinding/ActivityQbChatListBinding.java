/*
 * Binds the chat list screen's views, among them the dialog list, swipe refresh container,
 * empty-state layout and progress bar, to typed final fields found in one scan of the inflated
 * tree. Inflate and bind both end in the constructor, with bind first rejecting any root that
 * lacks this layout's tag. The instance lock guards the dirty flags that invalidateAll sets and
 * executeBindings clears; no view values are bound.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.torralin.R;

public class ActivityQbChatListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings. For example, R.id.progress_dialogs maps to slot 8,
     * which the constructor stores as the ProgressBar progressDialogs; slot 0 is reserved for the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_new_chat, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.list_dialogs_chats, 6);
        sViewsWithIds.put(R.id.layout_chat_empty, 7);
        sViewsWithIds.put(R.id.progress_dialogs, 8);
    }
    /**
     * -1L sets all bits, so work is pending from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton btnNewChat;
    @NonNull
    public final LinearLayout layoutChatEmpty;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ListView listDialogsChats;
    @NonNull
    public final ProgressBar progressDialogs;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    public ActivityQbChatListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots for indices 0 through 8; the count must exceed the largest mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.btnNewChat = (ImageButton) bindings[4];
        this.layoutChatEmpty = (LinearLayout) bindings[7];
        // The root LinearLayout from slot 0; its layout tag is cleared on the next line.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.listDialogsChats = (ListView) bindings[6];
        this.progressDialogs = (ProgressBar) bindings[8];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Registers this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Runs after all assignments, since it queues a rebind of this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the lock shared with executeBindings so an invalidation is not lost while that
        // method is clearing the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityQbChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQbChatListBinding)DataBindingUtil.<ActivityQbChatListBinding>inflate(inflater, app.torralin.R.layout.activity_qb_chat_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQbChatListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with no parent followed by bind, so a root without the expected tag is
        // rejected.
        return bind(inflater.inflate(app.torralin.R.layout.activity_qb_chat_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQbChatListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that reports the tag it found when the root is not an unbound
        // instance of this layout.
        if (!"layout/activity_qb_chat_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQbChatListBinding(bindingComponent, view);
    }
}
