package app.ui;

/**
 * The sub-category page of the Google Drive course screens (the pager's alternate layout): the
 * drive courses of the category, as CourseSubCategoryFragment2 lists them.
 */
public class AlternateCourseSubCategoryFragment extends CourseSubCategoryFragment2 {
}
