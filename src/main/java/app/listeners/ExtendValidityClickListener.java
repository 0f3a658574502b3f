package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchasedCourseModel;

/**
 * Pay button of the extend-validity payment sheet of MyPurchaseActivity: closes the sheet and
 * starts the payment of the course's extended validity price.
 */
public final class ExtendValidityClickListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final String courseName;
    public final PurchasedCourseModel purchasedCourse;

    public ExtendValidityClickListener(MyPurchaseActivity activity, int courseId, String courseName, PurchasedCourseModel purchasedCourse) {
        this.activity = activity;
        this.courseId = courseId;
        this.courseName = courseName;
        this.purchasedCourse = purchasedCourse;
    }

    @Override
    public final void onClick(View view) {
        activity.bottomSheetDialog.dismiss();
        // Item type 1 is a course, as in PurchaseClickListener; the order is an extension (is_extended 1).
        activity.paymentViewModel.callPaymentApi(activity, activity, courseId, 1, courseName, activity.transactionHelper.getTransactionPrice(purchasedCourse.getExtendedValidityPrice()), activity, 1, 0, 0);
    }
}
