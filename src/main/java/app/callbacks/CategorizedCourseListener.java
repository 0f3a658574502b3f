package app.callbacks;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Screens that list courses (by category, mine, free, a teacher's) and act on the course picked.
 * Where the screens name a call differently, each default passes on to the next name, so the one
 * a screen overrides receives the call.
 */
public interface CategorizedCourseListener extends FolderCourseErrorListener {

    /** Enrols the user in a free course (CheckoutFragment2 does this for every screen). */
    void buyCourseForFree(String courseId);

    /** Buys the course with this id (a purchase notification is saved first by the caller). */
    default void selectCourseById(String courseId) {
        buyCourseForFree(courseId);
    }

    /** A course is picked in the list. */
    default void setSelectedCourse(CourseModel course) {
        onCourseSelected(course);
    }

    default void onCourseSelected(CourseModel course) {
        selectCourse(course);
    }

    default void selectCourse(CourseModel course) {
    }

    /** The loaded courses. */
    default void showCourses(List<CourseModel> courses) {
        onCoursesChanged(courses);
    }

    default void onCoursesChanged(List<CourseModel> courses) {
        onCategoryCoursesLoaded(courses);
    }

    default void onCategoryCoursesLoaded(List<CourseModel> courses) {
        onCourseListUpdated(courses);
    }

    default void onCourseListUpdated(List<CourseModel> courses) {
        onCoursesUpdated(courses);
    }

    default void onCoursesUpdated(List<CourseModel> courses) {
        onCoursesReceived(courses);
    }

    default void onCoursesReceived(List<CourseModel> courses) {
        onCoursesLoaded(courses);
    }

    default void onCoursesLoaded(List<CourseModel> courses) {
        showAllCourses(courses);
    }

    default void showAllCourses(List<CourseModel> courses) {
    }

    default void showSubscriptionCourses(List<CourseModel> courses) {
    }

    default void showNoCourses() {
        showNoData();
    }

    /** The courses could not be loaded. */
    default void showLoadError() {
        showError();
    }

    default void showError() {
        showNoNetwork();
    }

    default void hideActivityProgress() {
        hideProgress();
    }

    /** Asks the host activity to reload its data. */
    default void refreshHome() {
        refreshMain();
    }

    default void refreshMain() {
    }

    /** Opens the host activity's navigation drawer. */
    default void openMainDrawer() {
        openMainMenu();
    }

    default void openMainMenu() {
        openNavigation();
    }

    default void openNavigation() {
    }
}
