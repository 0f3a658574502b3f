/*
 * Click handler for one course row. It keeps the adapter and the course it was built for, and on a
 * click passes that course to the adapter's listener through onCourseSelected.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseActionListener implements View.OnClickListener {
    public final CourseListAdapter owner;
    public final CourseModel course;

    public CourseActionListener(CourseListAdapter owner, CourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        CourseListAdapter owner = this.owner;
        CourseModel course = this.course;
        // These checks throw if either field is null, so the error appears here and not inside the
        // listener.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(course, "$course");
        owner.listener.onCourseSelected(course);
    }
}
