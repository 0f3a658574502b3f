/*
 * Stand-in for stfalcon ChatKit's messages.MessagesListAdapter (not served here). A RecyclerView
 * adapter over chat messages, each held in a Wrapper. As in a chat list the newest message comes
 * first and the list is laid out from the bottom; addToEnd adds older messages after the ones held.
 * Each row shows the author's name, the time and the text, on the right for the sender's own
 * messages (author id equal to the sender id) and on the left for the others.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<M extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String senderId;
    private final List<Wrapper<M>> items = new ArrayList<>();

    public MessagesListAdapter(String senderId) {
        this.senderId = senderId;
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Adds older messages after the ones held. With reverse set, the list is in time order
     * (oldest first) and is turned round first, so the newest stays first.
     */
    public void addToEnd(List<M> messages, boolean reverse) {
        List<M> added = new ArrayList<>(messages);
        if (reverse) Collections.reverse(added);
        int start = items.size();
        for (M message : added) items.add(new Wrapper<>(message));
        notifyItemRangeInserted(start, added.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, true));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        M message = items.get(position).item;
        IUser user = message.getUser();
        boolean outgoing = user != null && senderId != null && senderId.equals(user.getId());
        Date createdAt = message.getCreatedAt();
        String name = user == null || user.getName() == null ? "" : user.getName();
        String time = createdAt == null ? "" : DateFormat.getTimeFormat(holder.itemView.getContext()).format(createdAt);
        messageHolder.header.setText(time.isEmpty() ? name : name.isEmpty() ? time : name + "  " + time);
        messageHolder.text.setText(message.getText());
        ((LinearLayout) holder.itemView).setGravity(outgoing ? Gravity.END : Gravity.START);
    }

    public static class Wrapper<DATA> {
        public DATA item;

        Wrapper(DATA item) {
            this.item = item;
        }
    }

    private static final class MessageHolder extends RecyclerView.ViewHolder {
        final TextView header;
        final TextView text;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            header = new TextView(context);
            text = new TextView(context);
            row.addView(header);
            row.addView(text);
        }
    }
}
