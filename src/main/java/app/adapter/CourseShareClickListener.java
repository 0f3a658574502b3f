package app.adapter;

import android.view.View;

import app.config.AppConfig;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

/**
 * Share area of a course row in CourseListAdapter. With dynamic links enabled the course is
 * shared as a "folder-courses" link (the rows of this adapter are folder courses); otherwise only
 * the course name is shared.
 */
public final class CourseShareClickListener implements View.OnClickListener {
    public final CourseListAdapter adapter;
    public final CourseModel course;

    public CourseShareClickListener(CourseListAdapter adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.dynamicLinkListener == null) {
            return;
        }
        if (AppConfig.isDynamicLinkEnabled()) {
            adapter.dynamicLinkListener.shareDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(),
                    "folder-courses", course.getCourseThumbnail()));
        } else {
            adapter.dynamicLinkListener.shareCourse(course.getCourseName());
        }
    }
}
