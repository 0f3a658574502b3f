/*
 * Renders live chat messages as rows, each showing a user name, a comment and an optional posted
 * time. The constructor keeps the given context and list by reference. The context inflates each
 * row, and the list supplies both the count and the row data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;
import app.examo.util.DateFormatter;
import com.tornevo.core.model.LiveChatModel;
import com.examo.android.R;

import java.util.List;

public final class LiveChatAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LiveChatModel> messages;

    public static final class LiveChatViewHolder extends RecyclerView.ViewHolder {
        public TextView commentView;
        public TextView nameView;
        public TextView timeView;

        public LiveChatViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.commentView = (TextView) view.findViewById(R.id.comment);
            this.timeView = (TextView) view.findViewById(R.id.time);
        }
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    public LiveChatAdapter(Context context2, List<LiveChatModel> list) {
        this.context = context2;
        this.messages = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The adapter's stored context inflates the row, not the parent's. Passing the parent with
        // attachToRoot false still lets the XML layout params resolve.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.element_overlay_chat, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Each row fills the list's width and sizes
        // its height to its content.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new LiveChatViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        LiveChatViewHolder liveChatViewHolder = (LiveChatViewHolder) viewHolder;
        LiveChatModel liveChatModel = this.messages.get(i10);
        Timber.d(liveChatModel.toString());
        liveChatViewHolder.nameView.setText(liveChatModel.getUserName());
        liveChatViewHolder.commentView.setText(liveChatModel.getUserComment());
        // Visibility is set on both branches because holders are recycled. Otherwise a row with no
        // time could keep the VISIBLE state (0) from an earlier message, and a row with a time
        // could stay GONE (8).
        if (liveChatModel.getPostedAt() != null) {
            liveChatViewHolder.timeView.setVisibility(0);
            // The posted value is turned into its string form before DateFormatter formats it for
            // display.
            liveChatViewHolder.timeView.setText(DateFormatter.formatTime(String.valueOf(liveChatModel.getPostedAt())));
        } else {
            liveChatViewHolder.timeView.setVisibility(8);
        }
    }
}
