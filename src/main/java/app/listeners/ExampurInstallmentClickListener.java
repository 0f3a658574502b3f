/*
 * Pays an installment from a payment dialog for two screens picked by kind. Both branches close
 * paymentDialog and call paymentManager.initiatePayment with the activity, the amount as a long,
 * the course and test ids, and the current coupon field text. Kind 0 derives the amount from a
 * plan label via getTransactionPrice. Any other kind reads it from an OfflineCenterCourseModel's
 * installment amount.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

public final class ExampurInstallmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionHost target;
    /**
     * Holds a plan label String for kind 0, or an OfflineCenterCourseModel otherwise.
     */
    public final Object payload;
    public final int courseId;
    public final int testId;

    public ExampurInstallmentClickListener(ActionHost target, Object payload, int courseId, int testId, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.courseId = courseId;
        this.testId = testId;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.target;
                String plan = (String) this.payload;
                activity.paymentDialog.dismiss();
                activity.paymentManager.initiatePayment(activity,
                        Long.parseLong(activity.paymentViewModel.getTransactionPrice(plan.replace("EMI - ", ""))),
                        this.courseId, this.testId, activity.paymentsBinding.couponCode.getText().toString());
                return;
            }
            default: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.target;
                OfflineCenterCourseModel model = (OfflineCenterCourseModel) this.payload;
                activity.paymentDialog.dismiss();
                activity.paymentManager.initiatePayment(activity, Long.parseLong(model.getInstallmentAmount()),
                        this.courseId, this.testId, activity.couponCode.getText().toString());
                return;
            }
        }
    }
}
