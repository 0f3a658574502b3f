package app.ui;

/**
 * The video courses tab of a teacher's courses screen: the teacher's paid courses, as
 * TeacherCoursesFragment lists them by teacher id.
 */
public class VideoCoursesFragment extends TeacherCoursesFragment {

    public VideoCoursesFragment() {
    }

    public VideoCoursesFragment(String teacherId) {
        super(teacherId, null, null);
    }
}
