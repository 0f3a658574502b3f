package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Shared by three item layouts: the featured video card (kind 0), the ebook card (kind 1) and the
 * home testimonial card (kind 2). Views a layout lacks stay null.
 */
public final class FeaturedVideoItemBinding {
    public final int kind;
    public View root;

    // featured video card
    public CardView cardView;
    public ImageView thumbnailImage;
    public LinearLayout itemLayout;
    public TextView nameText;
    public Button playButton;
    public Button watchButton;

    // ebook card
    public CardView card;
    public TextView mrp;
    public TextView price;
    public ImageView thumbnail;
    public TextView title;

    /** The image card and the play button both start the video. */
    public FeaturedVideoItemBinding(CardView root, CardView card, LinearLayout content, ImageView image, CardView rootCard, LinearLayout mainLayout, TextView name, Button play) {
        this.kind = 0;
        this.root = root;
        this.cardView = card;
        this.thumbnailImage = image;
        this.itemLayout = mainLayout;
        this.nameText = name;
        this.playButton = play;
        this.watchButton = play;
    }

    public FeaturedVideoItemBinding(CardView root, CardView card, TextView mrp, TextView price, ImageView thumbnail, CardView thumbnailHolder, TextView title, Button viewButton) {
        this.kind = 1;
        this.root = root;
        this.card = card;
        this.mrp = mrp;
        this.price = price;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /** A home testimonial card: its tap opens the testimonials (ItemClickListener2 case 15). */
    public FeaturedVideoItemBinding(View root) {
        this.kind = 2;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
