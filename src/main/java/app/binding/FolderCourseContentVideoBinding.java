package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a video row of the course content list (folder_course_content_video), under the names
 * CourseContentAdapter reads. The arguments come in the order of the lookups in
 * CourseContentAdapter.VideoViewHolder, the same order as SliderLayoutBinding's first
 * constructor, whose merged fields cannot carry these names with these types.
 */
public final class FolderCourseContentVideoBinding {
    public final LinearLayout topLayout;
    public final ImageView iconView;
    public final TextView priceText;
    // The lock shown on a locked row
    public final ImageView moreButton;
    // The "live at" line of an upcoming class
    public final LinearLayout sliderView;
    public final TextView ratingText;
    // The time allowed line
    public final LinearLayout contentLayout;
    public final TextView captionView;
    // The duration line
    public final LinearLayout headerLayout;
    public final TextView nameText;
    // The play area; a click on the row top is handed to it (clickArea)
    public final LinearLayout bottomLayout;
    public final LinearLayout clickArea;
    // The first and second PDF buttons
    public final TextView titleView;
    public final TextView imageView;

    public FolderCourseContentVideoBinding(RelativeLayout root, TextView duration, LinearLayout durationLayout, ImageView icon, ImageView lock, LinearLayout mainLayout, LinearLayout play, TextView time, LinearLayout timeLayout, TextView title, TextView upcomingDate, LinearLayout upcomingLayout, TextView view, TextView view2) {
        this.topLayout = mainLayout;
        this.iconView = icon;
        this.priceText = title;
        this.moreButton = lock;
        this.sliderView = upcomingLayout;
        this.ratingText = upcomingDate;
        this.contentLayout = timeLayout;
        this.captionView = time;
        this.headerLayout = durationLayout;
        this.nameText = duration;
        this.bottomLayout = play;
        this.clickArea = play;
        this.titleView = view;
        this.imageView = view2;
    }
}
