/*
 * RecyclerView adapter that shows the comments on a doubt, one card per comment, with user name,
 * text, formatted time, an optional image, an optional audio icon and a delete icon. Rows are
 * bound by position from the comments list, which getItemCount and onBindViewHolder both read.
 * Each click is handed to a listener object built from this adapter or the row binding, the
 * comment and a numeric code. DoubtActionListener declares two abstract callbacks, and its default
 * methods route audio and comment-id events onto them, so an implementer needs to write only two
 * methods.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import app.binding.DoubtCommentBinding2;
import app.listeners.ClickDispatcher2;
import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;
import app.examo.util.UserSession;

import java.util.List;
import java.util.Objects;

public final class DoubtCommentAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every bind; it must be non-null, because getItemCount calls size on it.
     */
    public List<DoubtCommentDataModel> comments;
    public final DoubtActionListener listener;

    public interface DoubtActionListener {
        void onUrlSelected(String url);
        void onRecordSelected(AllRecordModel recordModel);

        /**
         * By default this forwards to the record callback, so audio playback and record selection
         * arrive at one method unless it is overridden.
         */
        default void playAudio(AllRecordModel recordModel) {
            onRecordSelected(recordModel);
        }

        // The delete button of a comment passes the comment id.
        default void onCommentClick(String commentId) {
            // Unless this default is overridden, the id arrives through onUrlSelected, so that
            // method must handle a comment id as well as a URL.
            onUrlSelected(commentId);
        }
    }

    public DoubtCommentAdapter(List<DoubtCommentDataModel> doubtComments, DoubtActionListener listener) {
        this.comments = doubtComments;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false), because RecyclerView adds the row itself. The holder
        // constructor then throws if any expected child view is absent.
        return new DoubtCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doubt_comment_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a DoubtCommentViewHolder for every
        // view type.
        DoubtCommentViewHolder commentHolder = (DoubtCommentViewHolder) holder;
        // Each optional view below is set both ways, visible and gone, because rows are recycled
        // and a view hidden for one comment must reappear for the next. The delete icon shows only
        // when Objects.equals matches the comment's user id with the session user id. That check
        // is null-safe, so two null ids also match.
        DoubtCommentDataModel comment = comments.get(position);

        // Set data to views
        ((TextView) commentHolder.binding.username).setText(comment.getUserName());
        ((TextView) commentHolder.binding.comment).setText(comment.getComment());
        ((TextView) commentHolder.binding.time).setText(AppUtils.formatDateTime(comment.getDatetime()));

        // Handle comment visibility
        if (AppUtils.isNullOrEmpty(comment.getComment())) {
            ((TextView) commentHolder.binding.comment).setVisibility(View.GONE);
        } else {
            ((TextView) commentHolder.binding.comment).setVisibility(View.VISIBLE);
        }

        // Handle image
        if (AppUtils.isNullOrEmpty(comment.getImage())) {
            ((ImageView) commentHolder.binding.commentImage).setVisibility(View.GONE);
        } else {
            // Glide is tied to a view of this row, so the load follows the lifecycle of that
            // view's host. The load runs asynchronously, and the image view is made visible right
            // after it is queued.
            Glide.with((CardView) commentHolder.binding.doubtTile)
                    .load(comment.getImage())
                    .into((ImageView) commentHolder.binding.commentImage);
            ((ImageView) commentHolder.binding.commentImage).setVisibility(View.VISIBLE);
        }

        // Handle delete option
        if (Objects.equals(comment.getUserId(), UserSession.getInstance().getUserId())) {
            ((ImageView) commentHolder.binding.delete).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) commentHolder.binding.delete).setVisibility(View.GONE);
        }

        // Set up click listeners
        ((ImageView) commentHolder.binding.delete).setOnClickListener(new ClickDispatcher2(this, comment, 5));
        ((ImageView) commentHolder.binding.commentImage).setOnClickListener(new CommentImageClickListener(commentHolder.binding, comment, 14));

        // Handle audio
        if (AppUtils.isNullOrEmpty(comment.getAudio())) {
            ((ImageView) commentHolder.binding.audio).setVisibility(View.GONE);
        } else {
            ((ImageView) commentHolder.binding.audio).setVisibility(View.VISIBLE);
            ((ImageView) commentHolder.binding.audio).setOnClickListener(new SwitchClickListener(comment, this, 10));
        }
    }

    @Override
    public int getItemCount() {
        // Throws if comments is null; an empty list gives no rows.
        return comments.size();
    }

    /**
     * Builds its binding by looking up each child by id. The item view itself must be a CardView,
     * or the cast below throws ClassCastException.
     */
    public final class DoubtCommentViewHolder extends RecyclerView.ViewHolder {
        public final DoubtCommentBinding2 binding;

        public DoubtCommentViewHolder(View itemView) {
            super(itemView);
            // Resolve the row views, reporting the first one that is missing
            int missingId = R.id.audio;
            ImageView audio = (ImageView) ViewBindings.findChildViewById(itemView, R.id.audio);
            if (audio != null) {
                missingId = R.id.comment;
                TextView commentText = (TextView) ViewBindings.findChildViewById(itemView, R.id.comment);
                if (commentText != null) {
                    missingId = R.id.comment_image;
                    ImageView commentImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.comment_image);
                    if (commentImage != null) {
                        missingId = R.id.delete;
                        ImageView delete = (ImageView) ViewBindings.findChildViewById(itemView, R.id.delete);
                        if (delete != null) {
                            missingId = R.id.dot;
                            ImageView dot = (ImageView) ViewBindings.findChildViewById(itemView, R.id.dot);
                            if (dot != null) {
                                // The root is passed to the binding twice, once as the root view
                                // and once as a named child field.
                                CardView root = (CardView) itemView;
                                missingId = R.id.doubt_tile;
                                LinearLayout doubtTile = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.doubt_tile);
                                if (doubtTile != null) {
                                    missingId = R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(itemView, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.username;
                                        TextView username = (TextView) ViewBindings.findChildViewById(itemView, R.id.username);
                                        if (username != null) {
                                            binding = new DoubtCommentBinding2(root, audio, commentText, commentImage,
                                                    delete, dot, root, doubtTile, time, username);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName gives the
            // package:type/entry form of the id, and the NullPointerException makes
            // onCreateViewHolder fail for this row.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
