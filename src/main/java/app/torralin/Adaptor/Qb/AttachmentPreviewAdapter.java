/*
 * Holds the images picked for QbChatActivity as Items, each a file plus its uploaded attachment,
 * which stays null while the upload runs. isUploading and getAttachments both read that null, so a
 * send waits until every item has its attachment and then takes them all in order. Upload
 * callbacks and taps change the same list, and every change ends in notifyDataSetChanged, which
 * also drives the activity's show and hide of the preview strip.
 */
package app.torralin.Adaptor.Qb;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.torralin.Helper.Util;
import app.torralin.R;
import app.torralin.Service.Quickblox.callback.QbEntityCallbackImpl;
import app.torralin.Service.Quickblox.chat.ChatHelper;
import app.torralin.Service.Quickblox.utils.QbConsts;

import com.bumptech.glide.Glide;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.core.exception.QBResponseException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The images picked for the next message. Each is uploaded as soon as it is added and shows a
 * spinner until then; a tap takes it out again. A failed upload takes it out with a toast.
 */
public class AttachmentPreviewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Order is pick order. Items are matched by identity, since Item does not override equals.
     */
    private final List<Item> items = new ArrayList<>();

    public AttachmentPreviewAdapter(Context context) {
        this.context = context;
    }

    public void add(File file) {
        final Item item = new Item(file);
        items.add(item);
        notifyDataSetChanged();
        ChatHelper.getInstance().loadFileAsAttachment(file, new QbEntityCallbackImpl<QBAttachment>() {
            @Override
            public void onSuccess(QBAttachment attachment, Bundle bundle) {
                // An item tapped away or cleared before its upload ended is no longer in the list,
                // so its late attachment is dropped.
                if (items.contains(item)) {
                    item.attachment = attachment;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(QBResponseException e) {
                // Removing an item that is already gone leaves the list as it is. The toast shows
                // either way.
                items.remove(item);
                notifyDataSetChanged();
                Util.showToast(null, context.getString(R.string.chat_error_upload) + " (" + e.getMessage() + ")");
            }
        });
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isUploading() {
        for (Item item : items) {
            // One pending item is enough. An empty list counts as not uploading.
            if (item.attachment == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The uploaded attachments, in the order picked.
     */
    public List<QBAttachment> getAttachments() {
        List<QBAttachment> attachments = new ArrayList<>();
        for (Item item : items) {
            // Skips items still uploading, which is why sendMessage checks isUploading first.
            if (item.attachment != null) {
                attachments.add(item.attachment);
            }
        }
        return attachments;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the picked file, not the Item.
        return items.get(position).file;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_qb_attachment_preview, parent, false);
        final Item item = items.get(position);
        ImageView image = view.findViewById(R.id.image_attachment_preview);
        ProgressBar progress = view.findViewById(R.id.progress_attachment_preview);
        Glide.with(context).load(item.file)
                .override(QbConsts.PREFERRED_IMAGE_SIZE_PREVIEW, QbConsts.PREFERRED_IMAGE_SIZE_PREVIEW)
                .centerCrop()
                .into(image);
        // The spinner follows the item's upload state on every bind.
        progress.setVisibility(item.attachment == null ? View.VISIBLE : View.GONE);
        // Set again on each bind, because a recycled view must remove the item now at this
        // position, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.remove(item);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    private static class Item {
        final File file;
        QBAttachment attachment;

        Item(File file) {
            this.file = file;
        }
    }
}
