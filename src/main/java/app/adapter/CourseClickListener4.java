/*
 * Handles taps on CourseAdapter4's course rows. Depending on the action code fixed at
 * construction, it opens the course content or the course detail screen.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import timber.log.Timber;

public final class CourseClickListener4 implements View.OnClickListener {
    public final int action;
    public final CourseAdapter4 owner;
    public final CourseModel course;

    public CourseClickListener4(CourseAdapter4 owner, CourseModel course, int action) {
        this.action = action;
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        final CourseAdapter4 owner = this.owner;
        final CourseModel course = this.course;

        switch (action) {
            // Action 0 always opens the content. When isPaid is "0", it first logs a "View Demo"
            // event, which needs the course id to parse as an int. getIsPaid() must not be null
            // here.
            case 0:
                if (course.getIsPaid().equals("0")) {
                    owner.activity.trackEvent("View Demo", 1, Integer.parseInt(course.getId()), false);
                }
                owner.activity.openCourseContent(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                return;
            // Any other code opens content only for paid courses ("1"). Otherwise the course is
            // handed to the callback before showCourseDetail runs.
            default:
                if ("1".equals(course.getIsPaid())) {
                    owner.activity.openCourseContent(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else {
                    Timber.d(course.toString());
                    owner.callback.setSelectedCourse(course);
                    owner.activity.showCourseDetail();
                }
                return;
        }
    }
}
