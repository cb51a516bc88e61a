/*
 * Resolves the chat screen's views, including the message list, the attachment preview strip and
 * the send row, into typed final fields in one pass over the inflated tree. Callers obtain an
 * instance through inflate, which inflates the activity_qb_chat layout, or through bind, which
 * first checks that the given root carries that layout's tag. The constructor reads the views from
 * the slot array, clears the root's layout tag, ties the binding to the root and requests a first
 * rebind. The dirty flags are shared under the instance lock by invalidateAll, hasPendingBindings
 * and executeBindings, and no step writes any value into a view.
 */
package app.torralin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.torralin.R;
import app.torralin.Service.Quickblox.widget.AttachmentPreviewAdapterView;

public class ActivityQbChatBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot, from 1 to 16; for example, R.id.button_chat_send maps to slot 16,
     * which becomes the ImageButton buttonChatSend. The root view is not listed and is read from
     * slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_call, 4);
        sViewsWithIds.put(R.id.btn_video, 5);
        sViewsWithIds.put(R.id.layout_chat_container, 6);
        sViewsWithIds.put(R.id.list_chat_messages, 7);
        sViewsWithIds.put(R.id.progress_chat, 8);
        sViewsWithIds.put(R.id.layout_attachment_preview_container, 9);
        sViewsWithIds.put(R.id.divider_chat_attachments, 10);
        sViewsWithIds.put(R.id.adapter_view_attachment_preview, 11);
        sViewsWithIds.put(R.id.divider_chat, 12);
        sViewsWithIds.put(R.id.layout_chat_send_container, 13);
        sViewsWithIds.put(R.id.button_chat_attachment, 14);
        sViewsWithIds.put(R.id.edit_chat_message, 15);
        sViewsWithIds.put(R.id.button_chat_send, 16);
    }
    /**
     * All bits are set at first, so the binding reports pending work from construction onward
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AttachmentPreviewAdapterView adapterViewAttachmentPreview;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton btnCall;
    @NonNull
    public final ImageButton btnVideo;
    @NonNull
    public final ImageButton buttonChatAttachment;
    @NonNull
    public final ImageButton buttonChatSend;
    @NonNull
    public final View dividerChat;
    @NonNull
    public final View dividerChatAttachments;
    @NonNull
    public final EditText editChatMessage;
    @NonNull
    public final LinearLayout layoutAttachmentPreviewContainer;
    @NonNull
    public final RelativeLayout layoutChatContainer;
    @NonNull
    public final LinearLayout layoutChatSendContainer;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RecyclerView listChatMessages;
    @NonNull
    public final ProgressBar progressChat;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    public ActivityQbChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots hold indices 0 to 16. The size must be at least one more than the
        // largest value in sViewsWithIds, or slot 16 has nowhere to go.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast has to match the widget type at that slot in the layout, or construction fails
        // with a ClassCastException.
        this.adapterViewAttachmentPreview = (AttachmentPreviewAdapterView) bindings[11];
        this.appBar = (AppBarLayout) bindings[1];
        this.btnCall = (ImageButton) bindings[4];
        this.btnVideo = (ImageButton) bindings[5];
        this.buttonChatAttachment = (ImageButton) bindings[14];
        this.buttonChatSend = (ImageButton) bindings[16];
        this.dividerChat = (View) bindings[12];
        this.dividerChatAttachments = (View) bindings[10];
        this.editChatMessage = (EditText) bindings[15];
        this.layoutAttachmentPreviewContainer = (LinearLayout) bindings[9];
        this.layoutChatContainer = (RelativeLayout) bindings[6];
        this.layoutChatSendContainer = (LinearLayout) bindings[13];
        // layoutRoot is the root view itself, taken from slot 0, and is the only view whose tag
        // the constructor changes.
        this.layoutRoot = (LinearLayout) bindings[0];
        // Drops the layout tag, so calling bind again on this root throws.
        this.layoutRoot.setTag(null);
        this.listChatMessages = (RecyclerView) bindings[7];
        this.progressChat = (ProgressBar) bindings[8];
        this.toolbar = (Toolbar) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Links the binding to the root view so DataBindingUtil can later recover it from the
        // view.
        setRootTag(root);
        // Called last so that the rebind it schedules only sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the same monitor that executeBindings uses, so setting the flag and clearing it
        // never interleave.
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
     * Accepts any id, reports it as handled, and keeps nothing.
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
    public static ActivityQbChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQbChatBinding)DataBindingUtil.<ActivityQbChatBinding>inflate(inflater, app.torralin.R.layout.activity_qb_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQbChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, which verifies the layout tag.
        return bind(inflater.inflate(app.torralin.R.layout.activity_qb_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQbChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQbChatBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound once, fails here with a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_qb_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQbChatBinding(bindingComponent, view);
    }
}
