package app.ui;

import com.tornevo.core.model.GoogleDriveCourseModel;

import java.util.List;

/**
 * A screen listing Google Drive courses. The two screens name their calls differently, so every
 * call has a no-op default and each screen overrides its own.
 */
public interface CourseSubCategoryView {

    void showNoNetwork();

    default void showCourses(List<GoogleDriveCourseModel> courses) {
    }

    default void setCourseList(List<GoogleDriveCourseModel> courses) {
    }

    default void onEmptyList() {
    }

    default void hideRefresh() {
    }

    default void selectCourse(GoogleDriveCourseModel course) {
    }

    default void onCourseSelected(GoogleDriveCourseModel course) {
    }

    /** A course row was tapped: the screen stores it as the selected course, under either name. */
    default void onCourseClicked(GoogleDriveCourseModel course) {
        selectCourse(course);
        onCourseSelected(course);
    }
}
