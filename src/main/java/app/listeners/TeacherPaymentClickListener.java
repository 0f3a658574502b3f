/*
 * Starts a payment for a Google Drive course from the teacher details screen. On click it
 * dismisses the payment dialog, logs the course model and any discount, and takes the course price
 * from the model. It converts that price with the payment view model and calls callPaymentApi with
 * payment type 6, the order id and the extra activity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import timber.log.Timber;

public final class TeacherPaymentClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final Activity activity1;
    public final GoogleDriveCourseModel googleDriveCourseModel;
    public final String orderId;
    public final int paymentType;
    public final int primaryId;

    public TeacherPaymentClickListener(TeacherDetailsActivity teacherDetailsActivity, int primaryId, String orderId, GoogleDriveCourseModel googleDriveCourseModel, Activity activity) {
        this.activity = teacherDetailsActivity;
        this.primaryId = primaryId;
        // Payment type is fixed to 6 for every instance and goes as the second argument of
        // callPaymentApi.
        this.paymentType = 6;
        this.orderId = orderId;
        this.googleDriveCourseModel = googleDriveCourseModel;
        this.activity1 = activity;
    }

    @Override
    public void onClick(View view) {
        TeacherDetailsActivity teacherActivity = this.activity;
        int primaryId = this.primaryId;
        int paymentType = this.paymentType;
        String orderId = this.orderId;
        GoogleDriveCourseModel model = this.googleDriveCourseModel;
        Activity activity = this.activity1;
        teacherActivity.paymentDialog.dismiss();
        CourseViewModel courseViewModel = teacherActivity.courseViewModel;
        TeacherDetailsActivity detailsActivity = teacherActivity.activity;
        PaymentViewModel paymentViewModel = teacherActivity.paymentViewModel;
        // model.toString() throws NullPointerException when no course model was given, after the
        // dialog is already dismissed.
        Timber.d("getCourseAmount :" + model.toString());
        String price;
        // Both branches take the model's price as is; the discount only changes what is logged.
        if (teacherActivity.paymentViewModel.getDiscount() == null) {
            Timber.d("getCourseAmount : ok");
            price = model.getPrice();
        } else {
            Timber.d("getCourseAmount :" + teacherActivity.paymentViewModel.getDiscount().toString());
            price = model.getPrice();
        }
        // The trailing 0, 0, 0 fill the slots where PaymentActionClickListener passes a fixed 0
        // and its two extra ids.
        courseViewModel.callPaymentApi(detailsActivity, primaryId, paymentType, orderId, paymentViewModel.getTransactionPrice(price), activity, 0, 0, 0);
    }
}
