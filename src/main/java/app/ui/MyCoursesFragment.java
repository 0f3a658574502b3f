package app.ui;

/**
 * The "my courses" page that the course tab screens add when the user owns courses: the user's
 * purchased courses, as MyCourseFragment lists them.
 */
public class MyCoursesFragment extends MyCourseFragment {
}
