/*
 * Carries the folder course detail screen's views as final fields, each set once from a
 * constructor argument the caller has already found. Nothing is looked up or checked here. The
 * player layout is stored under two names, playerLayout and playerContainer, which refer to one
 * RelativeLayout object. Visibility or children changed through one name are therefore seen
 * through the other.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the folder course detail screen. The demo video's player layout is also read as
 * playerContainer by the YouTube playback listener.
 */
public final class FolderCourseDetailBinding {
    public final RelativeLayout rootView;
    public final Button courseDetailBuy;
    public final TextView courseDetailDescription;
    public final TextView coursePrice;
    public final TextView discountRange;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqLayout;
    public final RecyclerView faqRecycler;
    public final FrameLayout imageOutline;
    public final Button installmentBuy;
    public final TextView mrp;
    public final RecyclerView offers;
    public final ImageButton playVideo;
    public final RelativeLayout playerLayout;
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;
    public final ImageView thumbnail;
    public final TextView title;
    public final RelativeLayout webViewLayout;

    /**
     * Arguments are matched by position, and several neighbours share a type: four TextViews at
     * the start, and RecyclerViews for faculty, faq and offers. Swapping two of them still
     * compiles but binds the wrong view to a field.
     */
    public FolderCourseDetailBinding(RelativeLayout rootView, Button courseDetailBuy, TextView courseDetailDescription, TextView coursePrice, TextView discountRange, LinearLayout facultyLayout, RecyclerView facultyRecycler, LinearLayout faqLayout, RecyclerView faqRecycler, FrameLayout imageOutline, Button installmentBuy, TextView mrp, RecyclerView offers, ImageButton playVideo, RelativeLayout playerLayout, PlayerView playerView, ImageView thumbnail, TextView title, RelativeLayout webViewLayout) {
        this.rootView = rootView;
        this.courseDetailBuy = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.coursePrice = coursePrice;
        this.discountRange = discountRange;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.imageOutline = imageOutline;
        this.installmentBuy = installmentBuy;
        this.mrp = mrp;
        this.offers = offers;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        // Same object as playerLayout, kept under the second name used by the YouTube playback
        // listener.
        this.playerContainer = playerLayout;
        this.playerView = playerView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.webViewLayout = webViewLayout;
    }
}
