package app.callback;

/**
 * Told when the categorized course list has been fetched and stored, so that it can be shown.
 */
public interface CategorizedCourseCallback {
    void loadCategories();
}
