/*
 * Handles a click on a teacher course by logging the course, storing it as the selected teacher
 * course on the owner's callback, then calling the owner activity's showSelectedCourse.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;
import timber.log.Timber;

public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherCourseScreen owner;
    public final TeacherPaidCourseModel course;

    public TeacherCourseClickListener(TeacherCourseScreen owner, final TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(final View view) {
        Timber.d(course.toString());
        this.owner.callback.setSelectedTeacherCourse(course);
        this.owner.activity.showSelectedCourse();
    }
}
