/*
 * Static helpers that start screens from a given FragmentActivity. One of them picks the course
 * screen by configuration.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

import app.config.AppConfig;

/** Navigation shared by the home screen's section headers. */
public final class CommonActions {

    /**
     * No instances; the class holds only static methods.
     */
    private CommonActions() {
    }

    /** The paid course list, in the layout the configuration chooses. */
    public static void goToAppropriateCourseCollection(FragmentActivity activity) {
        // The layout check runs on every call rather than once, and its answer picks which of the
        // two course activities opens.
        if (AppConfig.useAlternateCourseLayout()) {
            activity.startActivity(new Intent(activity, ExampurStyleCourseActivity.class));
        } else {
            activity.startActivity(new Intent(activity, CourseActivity.class));
        }
    }

    public static void goToPdfNotes(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, PDFNotesDynamicActivity.class));
    }
}
