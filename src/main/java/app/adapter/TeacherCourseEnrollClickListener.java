/*
 * Starts buying a teacher's course when clicked. It logs the course, passes it to the adapter's
 * callback, then asks the adapter's activity to begin the purchase, in that order so the course is
 * selected before the purchase step runs.
 */
package app.adapter;

import android.view.View;

import timber.log.Timber;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherCourseEnrollClickListener implements View.OnClickListener {

    public final TeacherCourseAdapter parent;
    public final TeacherPaidCourseModel course;

    public TeacherCourseEnrollClickListener(TeacherCourseAdapter parent, TeacherPaidCourseModel course) {
        this.parent = parent;
        this.course = course;
    }

    @Override
    public final void onClick(View v) {
        Timber.d(this.course.toString());
        this.parent.callback.onTeacherCourseSelected(this.course);
        this.parent.activity.onPurchaseClicked();
    }
}
