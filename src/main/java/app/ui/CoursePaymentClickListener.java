package app.ui;

import android.view.View;

import app.binding.PaymentsDialogBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;

/**
 * Serves two controls on VideoCourseDetailFragment. Mode 0 reveals the coupon layout, and any
 * other mode dismisses the payment dialog and starts a BharatX payment.
 */
public final class CoursePaymentClickListener implements View.OnClickListener{
    public final int mode;
    public final VideoCourseDetailFragment owner;

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                VideoCourseDetailFragment fragment = this.owner;
                int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
                m5.f_2.l(fragment, "this$0");
                PaymentsDialogBinding couponBinding = fragment.paymentsBinding;
                if (couponBinding != null) {
                    couponBinding.couponLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    m5.f_2.v("paymentsBinding");
                    throw null;
                }
            default:
                VideoCourseDetailFragment videoCourseDetailFragment = this.owner;
                int i = VideoCourseDetailFragment.DEFAULT_INDEX;
                m5.f_2.l(videoCourseDetailFragment, "this$0");
                f.l_2 dialog = videoCourseDetailFragment.paymentDialog;
                m5.f_2.i(dialog);
                // The dialog is closed before parsing, so a parse failure below still leaves it
                // dismissed.
                dialog.dismiss();
                BharatXViewModel bharatXViewModel = videoCourseDetailFragment.bharatXViewModel;
                CourseModel courseModel = videoCourseDetailFragment.courseModel;
                m5.f_2.i(courseModel);
                String installmentAmount = courseModel.getInstallmentAmount();
                m5.f_2.k(installmentAmount, "courseModel!!.installmentAmount");
                // The amount must be a whole-number string. "499.00" or a blank value throws
                // NumberFormatException, and so does a non-numeric course id at parseInt.
                long parseLong = Long.parseLong(installmentAmount);
                int key = PurchaseType.Course.getKey();
                CourseModel courseModel2 = videoCourseDetailFragment.courseModel;
                m5.f_2.i(courseModel2);
                String id = courseModel2.getId();
                m5.f_2.k(id, "courseModel!!.id");
                int parseInt = Integer.parseInt(id);
                PaymentsDialogBinding paymentsDialogBinding = videoCourseDetailFragment.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    // The coupon text is sent as typed and may be empty.
                    bharatXViewModel.initiatePayment(videoCourseDetailFragment, parseLong, key, parseInt, paymentsDialogBinding.couponText.getText().toString());
                    return;
                } else {
                    m5.f_2.v("paymentsBinding");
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
