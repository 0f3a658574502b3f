package app.ui;

/**
 * Optional owner handed to CourseHomeFragment; the fragment only keeps it.
 */
public interface CourseFilterListener {
}
