package app.view;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/** A screen showing a page of courses loaded by its view model. */
public interface CourseListView {

    void showCourses(List<CourseModel> courses);
}
