/*
 * Shows recorded comments in a RecyclerView. Each row is built from a map whose first value is the
 * comment and whose first key decides whether the reply controls appear. A caller hands a list to
 * setComments, updateList or updateComments, which swaps in the list and rebinds every row.
 * onCreateViewHolder inflates the row layout, CommentViewHolder resolves its views once, and
 * onBindViewHolder fills them for each position. When a callback is given, the row also previews
 * the last reply and shows reply controls; without one, all reply views stay hidden.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PresenterFactory;
import app.listeners.DispatchClickListener;
import app.listeners.ProductBuyClickListener;
import util.AppUtils;
import app.examo.util.DateFormatter;

import com.tornevo.core.model.RecordedCommentModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Null turns off every reply view in onBindViewHolder.
     */
    public final CommentReplyCallback callback;
    /**
     * Starts empty, so getItemCount returns 0 before any list arrives; later lists are stored by
     * reference, not copied.
     */
    public List<Map<String, RecordedCommentModel>> comments;
    // The reply control's listener: passes the row's comment on to the callback; null without one.
    public final OnCommentClickListener listener;

    public CommentAdapter(CommentReplyCallback callback) {
        this.callback = callback;
        this.comments = new ArrayList<>();
        // The null check is needed because evaluating callback::onRepliesClick on a null callback
        // throws at once. The reference fits the listener because a Map<String,
        // RecordedCommentModel> is a Map<String, ? extends RecordedCommentModel>.
        this.listener = callback != null ? callback::onRepliesClick : null;
    }

    public interface CommentReplyCallback {
        void onRepliesClick(Map<String, ? extends RecordedCommentModel> map);
    }

    public interface OnCommentClickListener {
        void onCommentClicked(Map<String, RecordedCommentModel> comment);
    }

    /**
     * Same effect as updateList; both land in updateComments.
     */
    public final void setComments(List<Map<String, RecordedCommentModel>> newList) {
        updateComments(newList);
    }

    public final void updateList(List<Map<String, RecordedCommentModel>> newList) {
        updateComments(newList);
    }

    public final void updateComments(List<Map<String, RecordedCommentModel>> newList) {
        // newList must not be null, because getItemCount calls size on it. notifyDataSetChanged
        // rebinds every row, since no finer change set is worked out.
        this.comments = newList;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentViewHolder vh = (CommentViewHolder) holder;
        // The row's map must hold at least one entry, or get(0) throws; only its first value is
        // shown.
        final RecordedCommentModel item = (RecordedCommentModel) CollectionsKt.toList(this.comments.get(position).values()).get(0);
        PresenterFactory binding = vh.binding;
        ((TextView) binding.nameView).setText(item.getUserName());
        ((TextView) binding.commentView).setText(item.getUserComment());
        ((TextView) binding.timeView).setText(DateFormatter.formatDate(item.getPostedAt().toString()));

        if (this.callback != null) {
            // Kotlin's first throws on an empty key set. An empty first key hides both the reply
            // and view-all controls, and any other key shows both, but the replies check below
            // then sets view-all again.
            boolean empty = ((CharSequence) CollectionsKt.first(this.comments.get(position).keySet())).length() == 0;
            if (!empty) {
                ((TextView) binding.replyView).setVisibility(View.VISIBLE);
                ((TextView) binding.viewAllRepliesView).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.replyView).setVisibility(View.GONE);
                ((TextView) binding.viewAllRepliesView).setVisibility(View.GONE);
            }

            // View-all ends up depending on the reply count alone: none or one hides it, and two
            // or more show it. For example, an empty first key with three replies leaves reply
            // hidden and view-all shown.
            if (AppUtils.isEmptyList(item.getReplies())) {
                ((LinearLayout) binding.replyLayout).setVisibility(View.GONE);
                ((TextView) binding.viewAllRepliesView).setVisibility(View.GONE);
            } else {
                if (item.getReplies().size() > 1) {
                    ((TextView) binding.viewAllRepliesView).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.viewAllRepliesView).setVisibility(View.GONE);
                }
                ((LinearLayout) binding.replyLayout).setVisibility(View.VISIBLE);
                ((TextView) binding.replyNameView).setText(CollectionsKt.last(item.getReplies()).getUserName());
                ((TextView) binding.replyCommentView).setText(CollectionsKt.last(item.getReplies()).getUserComment());
            }
        } else {
            ((TextView) binding.replyView).setVisibility(View.GONE);
            ((TextView) binding.viewAllRepliesView).setVisibility(View.GONE);
            ((LinearLayout) binding.replyLayout).setVisibility(View.GONE);
        }

        ((TextView) binding.replyView).setOnClickListener(new DispatchClickListener(this, position, 6));
        ((TextView) binding.viewAllRepliesView).setOnClickListener(new ProductBuyClickListener(this, position, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.recorded_comment_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the nine views resolved in the constructor, so binding does no lookups.
         */
        public final PresenterFactory binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // i2 always holds the id just looked up, so when a lookup returns null the message at
            // the end names that missing view. For example, a layout without the reply view fails
            // naming R.id.reply.
            int i2 = R.id.comment;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, i2);
            if (textView != null) {
                i2 = R.id.name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                if (textView2 != null) {
                    i2 = R.id.reply;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                    if (textView3 != null) {
                        i2 = R.id.reply_comment;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                        if (textView4 != null) {
                            i2 = R.id.reply_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, i2);
                            if (linearLayout != null) {
                                i2 = R.id.reply_name;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                                if (textView5 != null) {
                                    i2 = R.id.time;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                                    if (textView6 != null) {
                                        i2 = R.id.view_all_replies;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(itemView, i2);
                                        if (textView7 != null) {
                                            // The root is cast to LinearLayout, so the row
                                            // layout's root must be one.
                                            this.binding = new PresenterFactory((LinearLayout) itemView, textView, textView2, textView3, textView4, linearLayout, textView5, textView6, textView7);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String p = itemView.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(p));
        }
    }

    @Override
    public final int getItemCount() {
        // The count follows whatever list updateComments last stored.
        return this.comments.size();
    }
}
