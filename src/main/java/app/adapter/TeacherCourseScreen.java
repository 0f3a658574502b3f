package app.adapter;

import android.content.Context;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

/**
 * The course list of the teacher details screen, as its row listeners see it: the courses, the
 * screen that opens or sells them, and the view model holding the chosen course.
 */
public final class TeacherCourseScreen {
    public List<TeacherPaidCourseModel> courses;
    public Context context;
    public TeacherDetailsActivity activity;
    public CourseViewModel callback;
}
