package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of the Aadhar upload screen (activity_aadhar) that its retry handler reaches: the
 * image preview and the layout of the take-photo and gallery choices. CourseBinding, which binds
 * that screen for AadharActivity, sets them.
 */
public abstract class ActivityAadharBinding {
    public RelativeLayout relativeLayout;
    public LinearLayout linearLayout;
}
