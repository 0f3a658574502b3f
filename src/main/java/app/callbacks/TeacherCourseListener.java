package app.callbacks;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The teacher course detail screen, driven by CourseViewModel: the course, the progress of its
 * requests and the OTP step before payment.
 */
public interface TeacherCourseListener {
    void showCourseDetails(TeacherPaidCourseModel course);

    void showProgress2();

    void dismissProgress2();

    void showOtpDialog();

    void closeOtpAndFinish();
}
