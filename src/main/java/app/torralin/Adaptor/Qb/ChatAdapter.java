/*
 * Keeps one message list that grows at both ends: addList puts older pages in front and addToList
 * puts live messages at the back. Each uses the matching insert notification, so RecyclerView
 * keeps its position. Binding row 0 is the paging signal, and the listener must ignore repeat
 * calls. A row's side comes from comparing currentUserId with the sender, and its image is the
 * first attachment, loaded through Glide.
 */
package app.torralin.Adaptor.Qb;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torralin.Activity.Qb.QbChatAttachmentImageActivity;
import app.torralin.R;
import app.torralin.Service.Quickblox.callback.PaginationHistoryListener;
import app.torralin.Service.Quickblox.utils.QbConsts;

import com.bumptech.glide.Glide;
import com.quickblox.chat.model.QBAttachment;
import com.quickblox.chat.model.QBChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A dialog's messages, oldest at the top: the user's own on the right, the others' on the left,
 * each with its image, text and time. Showing the top row asks the pagination listener for older
 * messages; a tap on an image opens it full screen.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    private final Context context;
    private final Integer currentUserId;
    private final List<QBChatMessage> messages = new ArrayList<>();
    /**
     * Built once and reused for every row. It formats in the device's default locale and time
     * zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Null until set. While null, binding row 0 triggers no paging.
     */
    private PaginationHistoryListener paginationHistoryListener;

    /**
     * currentUserId tells the user's own messages; null shows all on the left.
     */
    public ChatAdapter(Context context, Integer currentUserId) {
        this.context = context;
        this.currentUserId = currentUserId;
    }

    public void setPaginationHistoryListener(PaginationHistoryListener paginationHistoryListener) {
        this.paginationHistoryListener = paginationHistoryListener;
    }

    /**
     * Adds a new message at the bottom.
     */
    public void addToList(QBChatMessage message) {
        messages.add(message);
        // The new message's index, one past the old end.
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Adds older messages (oldest first) above those shown.
     */
    public void addList(List<QBChatMessage> olderMessages) {
        messages.addAll(0, olderMessages);
        // Example: with 5 rows shown and a page of 3, the old rows move to positions 3 to 7 and
        // rows 0 to 2 are new.
        notifyItemRangeInserted(0, olderMessages.size());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_qb_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        if (position == 0 && paginationHistoryListener != null) {
            // This fires every time row 0 rebinds, not once, so the listener must filter repeats,
            // as QbChatActivity does with its flags.
            paginationHistoryListener.downloadMore();
        }
        QBChatMessage message = messages.get(position);
        // Uses equals rather than ==, because both sides are boxed Integers and large ids are not
        // cached.
        boolean isMine = currentUserId != null && currentUserId.equals(message.getSenderId());
        ((LinearLayout) holder.itemView).setGravity(isMine ? Gravity.END : Gravity.START);
        holder.bubble.setBackgroundResource(isMine ? R.drawable.bg_qb_message_outgoing : R.drawable.bg_qb_message_incoming);
        holder.body.setText(message.getBody());
        // getDateSent is in seconds and Date takes milliseconds. Example: 90 seconds becomes 90000
        // ms.
        holder.time.setText(timeFormat.format(new Date(message.getDateSent() * 1000)));

        final QBAttachment image = findImage(message);
        if (image != null) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(image.getUrl())
                    .override(QbConsts.PREFERRED_IMAGE_SIZE_PREVIEW, QbConsts.PREFERRED_IMAGE_SIZE_PREVIEW)
                    .centerCrop()
                    .into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QbChatAttachmentImageActivity.class);
                    intent.putExtra(QbChatAttachmentImageActivity.EXTRA_URL, image.getUrl());
                    context.startActivity(intent);
                }
            });
        } else {
            // A recycled row may still have a pending load of another message's image. Clearing it
            // stops that image from landing here.
            Glide.clear(holder.image);
            holder.image.setVisibility(View.GONE);
            holder.image.setOnClickListener(null);
        }
    }

    /**
     * Every attachment the app sends is an image (ChatHelper.loadFileAsAttachment).
     */
    private QBAttachment findImage(QBChatMessage message) {
        // Takes the first of the message's attachments; any others are not shown.
        return message.getAttachments().isEmpty() ? null : message.getAttachments().iterator().next();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final View bubble;
        final ImageView image;
        final TextView body;
        final TextView time;

        MessageViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.layout_message_bubble);
            image = itemView.findViewById(R.id.image_message_attachment);
            body = itemView.findViewById(R.id.text_message_body);
            time = itemView.findViewById(R.id.text_message_time);
        }
    }
}
