package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * "View" button of a bought course in CourseListAdapter: opens the course's contents, as a tap on
 * the row of a bought course does.
 */
public final class CourseViewClickListener implements View.OnClickListener {
    public final CourseListAdapter adapter;
    public final CourseModel course;

    public CourseViewClickListener(CourseListAdapter adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onCourseBought(course);
    }
}
