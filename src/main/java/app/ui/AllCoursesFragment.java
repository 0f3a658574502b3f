package app.ui;

/**
 * The "All Courses" page of the course tab screens, which hand it their own arguments ("filter",
 * "course_subscription"): the course catalogue as AllCourseFragment lists it.
 */
public class AllCoursesFragment extends AllCourseFragment {
}
