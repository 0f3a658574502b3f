package app.adapter;

import android.view.View;

import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * The card of a Google Drive course opens the course's screen, as its details button does.
 */
public final class CourseCardClickListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    public CourseCardClickListener(GoogleDriveCourseAdapter adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        new DriveCourseClickListener2(adapter, course).onClick(view);
    }
}
