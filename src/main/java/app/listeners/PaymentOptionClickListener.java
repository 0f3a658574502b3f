package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.ui.CourseDetailFragment3;
import util.AppUtils;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.examo.android.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Payment buttons of the course detail screen and of the teacher screen's payment sheet.
 *
 * On the course detail screen the kind picks the button: 0 is "buy course", 1 submits the demo
 * OTP, 2 is the gateway (Razorpay) option of the payment sheet, 3 applies the typed coupon.
 * On the teacher screen the listener carries the course being paid for and starts its gateway
 * payment.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment3 fragment;

    // teacher screen
    public final TeacherDetailsActivity activity;
    public final int courseId;
    public final int itemType;
    public final String courseName;
    public final TeacherPaidCourseModel course;
    public final TeacherDetailsActivity teacherActivity;

    public PaymentOptionClickListener(CourseDetailFragment3 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = null;
        this.courseId = 0;
        this.itemType = 0;
        this.courseName = null;
        this.course = null;
        this.teacherActivity = null;
    }

    /**
     * Gateway option of the teacher screen: activity owns the payment sheet and its view models,
     * teacherActivity starts the payment (both are the same screen at the only call site).
     */
    public PaymentOptionClickListener(TeacherDetailsActivity activity, int courseId, int itemType, String courseName,
                                      TeacherPaidCourseModel course, TeacherDetailsActivity teacherActivity, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.activity = activity;
        this.courseId = courseId;
        this.itemType = itemType;
        this.courseName = courseName;
        this.course = course;
        this.teacherActivity = teacherActivity;
    }

    @Override
    public final void onClick(View view) {
        if (fragment == null) {
            payTeacherCourse();
            return;
        }
        CourseDetailFragment3 fragment = this.fragment;
        switch (kind) {
            case 0:
                // Buy course: a course without pricing plans goes straight to payment with "-1"
                // as the plan id, otherwise the user picks a plan first.
                if (fragment.course == null) {
                    return;
                }
                if (AppUtils.isEmptyList(fragment.course.getPricingPlans())) {
                    fragment.proceedToPayment("-1");
                } else {
                    fragment.showPricingPlans();
                }
                return;
            case 1: {
                // Demo OTP: the code is checked with the course id; the answer arrives through
                // the fragment's payment callbacks.
                OtpTextView otpView = (OtpTextView) fragment.otpBinding.rootView.findViewById(R.id.otp_view);
                if (otpView == null) {
                    return;
                }
                fragment.courseViewModel20.requestDemoVerification(fragment, fragment.course.getId(), otpView.getOTP());
                return;
            }
            case 2:
                // Gateway option: the sheet closes, then the host activity starts the payment.
                fragment.paymentDialog.dismiss();
                fragment.startPayment();
                return;
            case 3: {
                String code = fragment.bottomSheetBinding.couponText.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragment.paymentViewModel7.discount(fragment.thisFragment, new DiscountRequestModel(code, "",
                            String.valueOf(PurchaseType.Course.getKey()), fragment.course.getId()));
                }
                return;
            }
            default:
                return;
        }
    }

    private void payTeacherCourse() {
        // The sheet closes before the payment starts; the price goes through the discount of the
        // applied coupon, if any. Study material and book are never part of a teacher course.
        activity.paymentDialog.dismiss();
        teacherActivity.initiatePayment(courseId, itemType, courseName,
                activity.paymentViewModel.getTransactionPrice(course.getPrice()), 0, 0);
    }
}
