package app.listeners;

import app.interfaces.ViewStateListener;
import com.tornevo.core.model.CourseModel;

/**
 * Course detail screens fed by CourseViewModel.getSelectedCourse, with the faculty and FAQ
 * sections of ViewStateListener.
 */
public interface CourseListView2 extends ViewStateListener {
    default void showCourseDetails(CourseModel courseModel) {
    }
}
