package app.adapter;

import android.view.View;

import app.callbacks.BharatXCallbacks;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import app.config.AppConfig;

/**
 * A separate, top-level OnClickListener class for folder courses.
 */
public final class FolderCourseClickListener implements View.OnClickListener {

    public final CourseListAdapter adapter;
    public final CourseModel course;

    /**
     * The constructor takes the specific CourseModel it is associated with
     * and a reference to the parent adapter to access its dependencies.
     *
     * @param adapter The parent CourseListAdapter, providing the context for the dynamic link dependencies.
     * @param course  The specific course data for this listener instance.
     */
    public FolderCourseClickListener(CourseListAdapter adapter, CourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        // A dynamic link carries id, name and thumbnail under type "folder-courses", unlike
        // "courses" for plain course rows. Without dynamic links, only the name is shared.
        if (AppConfig.isDynamicLinkEnabled()) {
            BharatXCallbacks dynamicLinkListener = adapter.dynamicLinkListener;

            String courseId = course.getId();

            String courseName = course.getCourseName();

            String courseThumbnail = course.getCourseThumbnail();

            dynamicLinkListener
                    .shareDynamicLink(new DynamicLinkModel(
                            courseId,
                            courseName,
                            "folder-courses",
                            courseThumbnail
                    ));
        } else {
            String courseName = course.getCourseName();
            adapter.dynamicLinkListener.shareCourse(courseName);
        }
    }
}
