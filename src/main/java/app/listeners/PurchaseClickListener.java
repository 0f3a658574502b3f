/*
 * Closes the validity dialog on the purchases screen and starts a payment to extend a purchased
 * course. The constructor fixes source type 1, discount 0 and extra flag 0, so only the course id,
 * coupon code and purchased course vary. The price is the course's extended-validity price passed
 * through the activity's transaction helper.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchasedCourseModel;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MyPurchaseActivity activity;
    public final int courseId;
    public final int sourceType;
    public final String couponCode;
    public final PurchasedCourseModel purchasedCourse;
    public final int discountPercent;
    public final int extraFlag;

    public PurchaseClickListener(MyPurchaseActivity activity, int courseId, String couponCode, PurchasedCourseModel purchasedCourse) {
        this.activity = activity;
        this.courseId = courseId;
        this.sourceType = 1;
        this.couponCode = couponCode;
        this.purchasedCourse = purchasedCourse;
        this.discountPercent = 0;
        this.extraFlag = 0;
    }

    @Override
    public final void onClick(View v) {
        MyPurchaseActivity activity = this.activity;
        int courseId = this.courseId;
        int sourceType = this.sourceType;
        String couponCode = this.couponCode;
        PurchasedCourseModel purchasedCourse = this.purchasedCourse;
        int discountPercent = this.discountPercent;
        int extraFlag = this.extraFlag;
        // The dialog is dismissed before the payment call starts.
        activity.validityDialog.dismiss();
        // The activity fills three argument positions and a literal 0 fills another. All of these
        // follow callPaymentApi's parameter order, so any change to that order must be matched
        // here.
        activity.paymentViewModel.callPaymentApi(activity, activity, courseId, sourceType, couponCode, activity.transactionHelper.getTransactionPrice(purchasedCourse.getExtendedValidityPrice()), activity, 0, discountPercent, extraFlag);
    }
}
