/*
 * Handles two clicks in a course's payment dialog, chosen by the mode given at construction: mode
 * 0 reveals the coupon entry area, and any other mode closes the dialog and starts an installment
 * payment. Both paths read state owned by the VideoCourseDetailFragment owner, so its payment
 * binding, dialog and course model must already be set when the click arrives. A null binding ends
 * in an uninitialized-property exception naming paymentsBinding.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.PaymentsDialogBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CoursePaymentClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 for the coupon reveal, every other value for the payment
     * start.
     */
    public final int mode;
    public final VideoCourseDetailFragment owner;

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                VideoCourseDetailFragment fragment = this.owner;
                int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PaymentsDialogBinding couponBinding = fragment.paymentsBinding;
                if (couponBinding != null) {
                    couponBinding.couponLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            default:
                VideoCourseDetailFragment videoCourseDetailFragment = this.owner;
                int i = VideoCourseDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                AppCompatDialog dialog = videoCourseDetailFragment.paymentDialog;
                // A null dialog makes checkNotNull throw here, before the dismiss and before any
                // payment data is read.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                BharatXViewModel bharatXViewModel = videoCourseDetailFragment.bharatXViewModel;
                CourseModel courseModel = videoCourseDetailFragment.courseModel;
                Intrinsics.checkNotNull(courseModel);
                String installmentAmount = courseModel.getInstallmentAmount();
                Intrinsics.checkNotNullExpressionValue(installmentAmount, "courseModel!!.installmentAmount");
                // The installment amount and course id are stored as strings and parsed here. A
                // non-numeric value throws NumberFormatException before any payment starts, though
                // the dialog is already dismissed by then.
                long parseLong = Long.parseLong(installmentAmount);
                int key = PurchaseType.Course.getKey();
                CourseModel courseModel2 = videoCourseDetailFragment.courseModel;
                Intrinsics.checkNotNull(courseModel2);
                String id = courseModel2.getId();
                Intrinsics.checkNotNullExpressionValue(id, "courseModel!!.id");
                int parseInt = Integer.parseInt(id);
                PaymentsDialogBinding paymentsDialogBinding = videoCourseDetailFragment.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    // The coupon text is read at click time, so an empty field passes an empty
                    // string. The fragment itself is passed as the first argument.
                    bharatXViewModel.initiatePayment(videoCourseDetailFragment, parseLong, key, parseInt, paymentsDialogBinding.couponText.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }

    public CoursePaymentClickListener(VideoCourseDetailFragment videocoursedetailfragment, int i) {
        super();
        this.mode = i;
        this.owner = videocoursedetailfragment;
    }
}
