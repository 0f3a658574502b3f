/*
 * Starts a payment from a bottom sheet on the course slider screen, in one of two modes picked by
 * the action code. Both modes dismiss the sheet and call startPayment with the activity's course
 * price in hundredths. The first mode sets extraOption to 0 and uses the given course's id and
 * name. The second sets selectedOption to 1 and uses the activity's course.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentClickListener2 implements View.OnClickListener {
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog sheet;
    public final CourseModel course;
    public final int action;

    public PaymentClickListener2(FitAppSliderCourseActivity fitAppSliderCourseActivity, BottomSheetDialog bottomSheet, CourseModel courseModel, int i) {
        this.action = i;
        this.activity = fitAppSliderCourseActivity;
        this.sheet = bottomSheet;
        this.course = courseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
        BottomSheetDialog bottomSheet = this.sheet;
        CourseModel courseModel = this.course;
        switch (i) {
            case 0:
                // extraOption is reset before the call because its value is passed into
                // startPayment.
                fitAppSliderCourseActivity.extraOption = 0;
                bottomSheet.dismiss();
                // A price of "499" becomes 49900. A price that is not a plain integer, such as
                // "499.00", makes parseInt throw after the sheet is dismissed but before
                // startPayment runs.
                fitAppSliderCourseActivity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity.course.getPrice()) * 100, 0, fitAppSliderCourseActivity.extraOption, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                break;
            default:
                bottomSheet.dismiss();
                fitAppSliderCourseActivity.selectedOption = 1;
                fitAppSliderCourseActivity.startPayment(Integer.parseInt(fitAppSliderCourseActivity.course.getId()), 1, fitAppSliderCourseActivity.course.getCourseName(), Integer.parseInt(fitAppSliderCourseActivity.course.getPrice()) * 100, fitAppSliderCourseActivity.selectedOption, fitAppSliderCourseActivity.extraOption, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                break;
        }
    }
}
