/*
 * Holds the views of one all-courses card, passed in already found; the class does no lookups of
 * its own. All fields are final and set once in the constructor. The card view is stored under two
 * names, courseCardview and courseCard, that point to the same object. ViewHolderClickDispatcher
 * reaches courseButton through this binding and calls callOnClick on it, so a tap on the card runs
 * the course button's handler.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of the all-courses card. The card is also read as courseCard.
 */
public final class AllCourseBinding {
    /**
     * The target of the card-tap forwarding in ViewHolderClickDispatcher. It must have its own
     * click listener, or forwarded taps do nothing.
     */
    public final TextView courseButton;
    public final CardView courseCardview;
    /**
     * Has no parameter of its own; it is always the same object as courseCardview.
     */
    public final CardView courseCard;
    public final TextView courseInstallment;
    public final TextView coursePrice;
    public final TextView emiButton;
    public final ImageView examLogo;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final TextView free;
    public final ImageView liveCourse;
    public final ImageView liveTag;
    public final TextView name;
    public final LinearLayout shareLayout;
    public final ImageView thumbnail;
    public final TextView viewDetails;

    /**
     * Views are matched by position, and many share the type TextView. Swapping two arguments
     * still compiles but binds the wrong views.
     */
    public AllCourseBinding(TextView courseButton, CardView courseCardview, TextView courseInstallment, TextView coursePrice, TextView emiButton, ImageView examLogo, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, TextView free, ImageView liveCourse, ImageView liveTag, TextView name, LinearLayout shareLayout, ImageView thumbnail, TextView viewDetails) {
        this.courseButton = courseButton;
        this.courseCardview = courseCardview;
        this.courseCard = courseCardview;
        this.courseInstallment = courseInstallment;
        this.coursePrice = coursePrice;
        this.emiButton = emiButton;
        this.examLogo = examLogo;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.liveCourse = liveCourse;
        this.liveTag = liveTag;
        this.name = name;
        this.shareLayout = shareLayout;
        this.thumbnail = thumbnail;
        this.viewDetails = viewDetails;
    }
}
