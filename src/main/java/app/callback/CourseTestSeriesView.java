package app.callback;

import app.callbacks.FolderCourseErrorListener;

import com.tornevo.core.model.CourseTestSeriesDataModel;

import java.util.List;

/**
 * Shows the test series of a course; an empty result comes through showEmptyState.
 */
public interface CourseTestSeriesView extends FolderCourseErrorListener.EmptyStateView {
    void showCourses(List<CourseTestSeriesDataModel> list);
}
