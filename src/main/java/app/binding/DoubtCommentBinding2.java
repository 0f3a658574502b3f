/*
 * Keeps the views of one doubt comment row, handed in already found; nothing is looked up here.
 * Only eight of the ten arguments are stored. doubtTile holds the card argument, which is a
 * separate object from root unless the caller passes the same card twice.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of a doubt comment row. The row's card is read as doubtTile.
 */
public final class DoubtCommentBinding2 {
    public final CardView root;
    public final ImageView audio;
    public final TextView comment;
    public final ImageView commentImage;
    public final ImageView delete;
    public final CardView doubtTile;
    public final TextView time;
    public final TextView username;

    public DoubtCommentBinding2(CardView root, ImageView audio, TextView comment, ImageView commentImage, ImageView delete, ImageView dot, CardView card, LinearLayout tileLayout, TextView time, TextView username) {
        this.root = root;
        this.audio = audio;
        this.comment = comment;
        this.commentImage = commentImage;
        this.delete = delete;
        this.doubtTile = card;
        this.time = time;
        this.username = username;
    }
}
