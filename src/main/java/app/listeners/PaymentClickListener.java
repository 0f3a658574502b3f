/*
 * Closes a payment bottom sheet and then starts a payment API call, using course and price details
 * captured when the listener was built. Kind 0 treats host as a CourseInstallmentActivity and
 * checks each value for null first. Any other kind treats host as a second course activity, strips
 * an "EMI - " prefix from the amount, and does no null checks. In both branches the price goes
 * through the host's paymentHelper.getTransactionPrice before the view model call.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.viewmodel.CourseViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;

public final class PaymentClickListener implements View.OnClickListener {

    /**
     * Cast per kind to the activity owning bottomSheetDialog, courseViewModel and paymentHelper.
     */
    public final CheckoutActivity host;
    public final int kind;
    // capture the parameters from the call site
    public final int courseId;
    public final int batchId;
    public final String description;
    /**
     * The raw price text. It is converted by getTransactionPrice, and the default branch removes
     * an "EMI - " prefix first.
     */
    public final String amount;
    public final Activity activity;
    public final int startIndex;
    /**
     * startIndex and endIndex are passed unchanged as the last two arguments of callPaymentApi.
     */
    public final int endIndex;

    public PaymentClickListener(CheckoutActivity host, int courseId, int batchId, String description, String amount, Activity activity, int startIndex, int endIndex, int kind) {
        this.kind = kind;
        this.host = host;
        this.courseId = courseId;
        this.batchId = batchId;
        this.description = description;
        this.amount = amount;
        this.activity = activity;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CourseInstallmentActivity this$0 = (CourseInstallmentActivity) host;
                int courseId = this.courseId;
                int batchId = this.batchId;
                String desc = description;
                String amount = this.amount;
                Activity activityParameter = activity;
                int indexA = this.startIndex;
                int indexB = this.endIndex;

                int i = CourseInstallmentActivity.DEFAULT_VALUE;
                // desc, amount and activityParameter are checked here, so a null one throws before
                // the sheet is dismissed.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(desc, "$desc");
                Intrinsics.checkNotNullParameter(amount, "$amount");
                Intrinsics.checkNotNullParameter(activityParameter, "$activityParameter");

                // The sheet is dismissed before the payment call. If it was never assigned this
                // throws, and no payment call is made.
                AppCompatDialog bottomSheetDialog = this$0.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }

                CourseViewModel courseViewModel = this$0.courseViewModel;
                if (courseViewModel != null) {
                    // Passes the activity itself first and the captured activity sixth, with a
                    // constant 0 as the seventh argument.
                    courseViewModel.callPaymentApi(this$0, courseId, batchId, desc, this$0.paymentHelper.getTransactionPrice(amount), activityParameter, 0, indexA, indexB);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }
            }
            break;

            default: {
                ExampurStyleCourseActivity this$0 = (ExampurStyleCourseActivity) host;
                int courseId = this.courseId;
                int batchId = this.batchId;
                String desc = description;
                String amount = this.amount;
                Activity activityParameter = activity;
                int indexA = this.startIndex;
                int indexB = this.endIndex;

                // Nothing here is null-checked. The first argument is the host's activity field,
                // not the host itself.
                this$0.bottomSheetDialog.dismiss();
                // For example, "EMI - 1499" becomes "1499" before conversion. Text without the
                // prefix passes through unchanged.
                this$0.courseViewModel.callPaymentApi(this$0.activity, courseId, batchId, desc, this$0.paymentHelper.getTransactionPrice(amount.replace("EMI - ", "")), activityParameter, 0, indexA, indexB);
            }
            break;
        }
    }
}
