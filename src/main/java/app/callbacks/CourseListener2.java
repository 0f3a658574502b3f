package app.callbacks;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Home screens that show the course lists of the dashboard (featured and purchased courses).
 */
public interface CourseListener2 {
    default void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
    }

    default void onPurchasedCoursesLoaded(List<CourseModel> courses) {
    }

    /** All course data of the screen is loaded. */
    default void onCourseDataLoaded() {
    }
}
