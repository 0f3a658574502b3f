package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The view/buy button of a teacher course: a bought course opens, any other is bought, as a tap on
 * the card does.
 */
public final class TeacherViewListener implements View.OnClickListener {
    public final TeacherCourseAdapter adapter;
    public final TeacherPaidCourseModel course;

    public TeacherViewListener(TeacherCourseAdapter adapter, TeacherPaidCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        new TeacherPaidCourseEnrollListener(adapter, course).onClick(view);
    }
}
