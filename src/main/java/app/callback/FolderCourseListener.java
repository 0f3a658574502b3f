package app.callback;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Screens that show the folder courses (home screens and the folder course list).
 */
public interface FolderCourseListener {
    default void showFolderCourses(List<? extends CourseModel> courses) {
    }

    default void showCourseCategories(List<? extends CourseCategoryItem> categories) {
    }

    /** No folder course to show. */
    default void onCourseEmpty() {
        onCourseListEmpty();
    }

    default void onCourseListEmpty() {
    }

    default void onCourseMoved(CourseModel course) {
    }

    /** The folder course cannot be opened in this version of the app. */
    default void onFolderCourseUnsupported(CourseModel course) {
    }

    default void onRefresh() {
    }

    /** A page of the folder course list (an empty one when nothing more came). */
    default void showCourses(List<? extends CourseModel> courses) {
    }
}
