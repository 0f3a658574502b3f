package app.ui;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * A screen showing one course or purchase: the course arrives from its view model, payment and
 * OTP steps are driven from outside, and purchase rows report their clicks. Each screen handles
 * the calls it has a use for; the others do nothing.
 */
public interface CourseDetailView {

    default void showCourse(TeacherPaidCourseModel course) {
    }

    default void showCourseDetails(CourseModel course) {
    }

    default void showProgress3() {
    }

    default void dismissProgress3() {
    }

    default void showOtpDialog() {
    }

    default void closeOtpAndFinish() {
    }

    default void startPaymentGateway() {
    }

    default void enrollInCourse() {
    }

    default void onPurchaseClick(MyPurchaseModel purchase) {
    }

    default void onPurchaseClicked(MyPurchaseModel purchase) {
        onPurchaseClick(purchase);
    }
}
