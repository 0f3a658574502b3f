/*
 * Starts an installment payment from the payment dialog of the main screen (kind 0) or the study
 * material screen (any other kind). Each branch dismisses that screen's paymentDialog and calls
 * its paymentManager.initiatePayment. The call gets an amount parsed as a long, the course and
 * test ids, and the coupon text from paymentsBinding. For kind 0 the amount is the plan label's
 * transaction price; otherwise it is the StudyModel's installment amount.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class InstallmentPaymentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a String plan for kind 0, or a StudyModel otherwise; the cast in onClick depends on
     * kind matching.
     */
    public final Object payload;
    public final int courseId;
    public final int testId;
    public final ActionHost target;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                String plan = (String) this.payload;
                activity.paymentDialog.dismiss();
                // The plan label carries an "EMI - " prefix that the price lookup does not use
                activity.paymentManager.initiatePayment(activity,
                        Long.parseLong(activity.paymentViewModel.getTransactionPrice(plan.replace("EMI - ", ""))),
                        this.courseId, this.testId, activity.paymentsBinding.couponCode.getText().toString());
                return;
            }
            default: {
                StudyMaterialActivity activity = (StudyMaterialActivity) this.target;
                StudyModel model = (StudyModel) this.payload;
                activity.paymentDialog.dismiss();
                // Long.parseLong accepts an amount such as "1500", but a decimal or empty value
                // throws NumberFormatException after the dialog is already closed.
                activity.paymentManager.initiatePayment(activity, Long.parseLong(model.getInstallmentAmount()),
                        this.courseId, this.testId, activity.paymentsBinding.couponCode.getText().toString());
                return;
            }
        }
    }
    
    public InstallmentPaymentClickListener(final ActionHost target, final Object payload, final int courseId, final int testId, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.courseId = courseId;
        this.testId = testId;
    }
}
