package callbacks;

import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.List;

/**
 * Screens that list a teacher's paid courses and act on the one picked.
 */
public interface TeacherCourseCallback {
    void showTeacherCourses(List<TeacherPaidCourseModel> list);

    void onTeacherCourseSelected(TeacherPaidCourseModel course);
}
