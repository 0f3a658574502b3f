/*
 * Holds the course detail screen's views as final fields, each set once by the constructor from
 * the view passed at its position. The class looks nothing up itself, so the caller must find
 * every view and pass them in order. Nothing here checks for null, so a missing view shows up only
 * when a screen uses that field. Every field except playerContainer has a parameter of its own.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of the course detail screen. The player layout is also read as playerContainer when the
 * player goes full screen and back.
 */
public final class FragmentCourseDetailBinding {
    public final LinearLayout rootView;
    public final LinearLayout buyCourse;
    public final LinearLayout courseInstallment;
    public final TextView description;
    public final TextView discountRange;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final LinearLayout free;
    public final FrameLayout imageOutline;
    public final TextView mrp;
    public final TextView name;
    public final RecyclerView offers;
    public final ImageButton playVideo;
    public final RelativeLayout playerLayout;
    /**
     * Has no parameter of its own: the constructor gives it the very object passed as
     * playerLayout, so both names reach one view and a change made through either is seen through
     * the other.
     */
    public final RelativeLayout playerContainer;
    public final PlayerView playerView;
    public final TextView price;
    public final ConstraintLayout priceLayout;
    public final LinearLayout requestDemo;
    public final LinearLayout requestEmi;
    public final TextView rupeeMrp;
    public final LinearLayout showDemoPdf;
    public final ImageView thumbnail;
    public final LinearLayout viewCourse;
    public final RelativeLayout webViewlayout;

    /**
     * The 29 parameters follow the field order, leaving out playerContainer. Many share a type (11
     * TextViews, 9 LinearLayouts, 2 RelativeLayouts), so the compiler accepts swapped arguments
     * and the wrong view is bound without any error.
     */
    public FragmentCourseDetailBinding(LinearLayout rootView, LinearLayout buyCourse, LinearLayout courseInstallment, TextView description, TextView discountRange, LinearLayout facultyLayout, RecyclerView facultyRecycler, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, LinearLayout free, FrameLayout imageOutline, TextView mrp, TextView name, RecyclerView offers, ImageButton playVideo, RelativeLayout playerLayout, PlayerView playerView, TextView price, ConstraintLayout priceLayout, LinearLayout requestDemo, LinearLayout requestEmi, TextView rupeeMrp, LinearLayout showDemoPdf, ImageView thumbnail, LinearLayout viewCourse, RelativeLayout webViewlayout) {
        this.rootView = rootView;
        this.buyCourse = buyCourse;
        this.courseInstallment = courseInstallment;
        this.description = description;
        this.discountRange = discountRange;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.imageOutline = imageOutline;
        this.mrp = mrp;
        this.name = name;
        this.offers = offers;
        this.playVideo = playVideo;
        this.playerLayout = playerLayout;
        // Reads the parameter rather than the field, so the alias holds the player layout wherever
        // this line sits among the assignments.
        this.playerContainer = playerLayout;
        this.playerView = playerView;
        this.price = price;
        this.priceLayout = priceLayout;
        this.requestDemo = requestDemo;
        this.requestEmi = requestEmi;
        this.rupeeMrp = rupeeMrp;
        this.showDemoPdf = showDemoPdf;
        this.thumbnail = thumbnail;
        this.viewCourse = viewCourse;
        this.webViewlayout = webViewlayout;
    }
}
