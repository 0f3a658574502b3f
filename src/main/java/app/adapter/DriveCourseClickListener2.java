/*
 * Click handler for a Drive course card. It logs the course, tells the adapter's listener which
 * course was clicked, and then opens the course screen: on the student activity for ordinary
 * cards, or on the teacher activity when the adapter's isTeacherCard is set.
 */
package app.adapter;

import android.view.View;

import timber.log.Timber;

import com.tornevo.core.model.GoogleDriveCourseModel;

public final class DriveCourseClickListener2 implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    public DriveCourseClickListener2(GoogleDriveCourseAdapter adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        Timber.d(this.course.toString());
        this.adapter.listener.onCourseClicked(this.course);
        if (!this.adapter.isTeacherCard) {
            this.adapter.activity.openStudentCourse();
        } else {
            this.adapter.teacherActivity.openTeacherCourse();
        }
    }
}
