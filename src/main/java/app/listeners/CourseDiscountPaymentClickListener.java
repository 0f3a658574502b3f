/*
 * Routes a click on a payment sheet's apply or pay control to one of eight screens, chosen by the
 * type code fixed at construction. Most types read the screen's coupon field. They either warn
 * with a short coupon_alert toast when it is empty, or ask the screen's payment view model to
 * apply a discount built from the coupon text and the two ids. Types 2 and 3 instead dismiss the
 * payment dialog and, when the course model has an installment amount, start an installment
 * payment that carries the coupon text. The stored activity is cast to the screen for the type, so
 * a mismatched pairing throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;
import util.AppUtils;
import app.util.InputUtils;

public final class CourseDiscountPaymentClickListener implements View.OnClickListener {
    /**
     * These ids go as decimal strings into DiscountRequestModel, or as the two id arguments of
     * initiatePayment in types 2 and 3.
     */
    public final int id1;
    public final int id2;
    public final CheckoutActivity activity;
    // Selects which activity the click is handled for.
    public final int type;

    public CourseDiscountPaymentClickListener(CheckoutActivity activity, int id1, int id2, int type) {
        this.type = type;
        this.activity = activity;
        this.id1 = id1;
        this.id2 = id2;
    }

    @Override
    public void onClick(View view) {
        // Each case returns on its own. Types 7 and above, and negative types, fall to the
        // TeacherDetailsActivity branch.
        switch (this.type) {
            case 0: {
                CategorizedCourseActivity courseActivity = (CategorizedCourseActivity) this.activity;
                // The empty check comes first, so a blank code never reaches the discount request.
                if (InputUtils.isEmpty(courseActivity.paymentBinding.couponInput)) {
                    Toast.makeText(courseActivity.activity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    courseActivity.paymentViewModel.discount(courseActivity.activity, new DiscountRequestModel(courseActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 1: {
                CourseActivity courseActivity = (CourseActivity) this.activity;
                if (InputUtils.isEmpty(courseActivity.paymentBinding.couponInput)) {
                    Toast.makeText(courseActivity.activity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    courseActivity.paymentViewModel.discount(courseActivity.activity, new DiscountRequestModel(courseActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 2: {
                CourseDetailActivity courseActivity = (CourseDetailActivity) this.activity;
                // The dialog is dismissed even when no installment amount exists, so a blank
                // amount closes the sheet without starting any payment.
                courseActivity.paymentDialog.dismiss();
                // The installment amount must be a whole-number string: "1500" becomes 1500L,
                // while "1500.50" or other non-digit text makes Long.parseLong throw
                // NumberFormatException.
                if (!AppUtils.isBlank(courseActivity.courseModel.getInstallmentAmount())) {
                    // The coupon text goes along as typed and may be empty, since no empty check
                    // runs on this path.
                    courseActivity.installmentViewModel.initiatePayment(courseActivity, Long.parseLong(courseActivity.courseModel.getInstallmentAmount()), this.id1, this.id2, courseActivity.paymentBinding.couponInput.getText().toString());
                }
                return;
            }
            case 3: {
                FitAppSliderCourseActivity courseActivity = (FitAppSliderCourseActivity) this.activity;
                courseActivity.paymentDialog.dismiss();
                // Same rule as type 2: a blank amount skips the payment and a non-integer one
                // throws.
                if (!AppUtils.isBlank(courseActivity.courseModel.getInstallmentAmount())) {
                    courseActivity.installmentViewModel.initiatePayment(courseActivity, Long.parseLong(courseActivity.courseModel.getInstallmentAmount()), this.id1, this.id2, courseActivity.paymentBinding.couponInput.getText().toString());
                }
                return;
            }
            case 4: {
                MyPurchaseActivity purchaseActivity = (MyPurchaseActivity) this.activity;
                if (InputUtils.isEmpty(purchaseActivity.paymentBinding.couponInput)) {
                    // The activity itself is the toast context here, while types 0, 1 and 6 use
                    // the screen's activity field.
                    Toast.makeText(purchaseActivity, purchaseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    purchaseActivity.paymentViewModel.discount(purchaseActivity, new DiscountRequestModel(purchaseActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 5: {
                PDFNotesDynamicActivity notesActivity = (PDFNotesDynamicActivity) this.activity;
                // On this screen the coupon field sits directly on the activity rather than inside
                // a payment binding.
                if (InputUtils.isEmpty(notesActivity.couponInput)) {
                    Toast.makeText(notesActivity, notesActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    notesActivity.paymentViewModel.discount(notesActivity, new DiscountRequestModel(notesActivity.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 6: {
                StudyMaterialActivity materialActivity = (StudyMaterialActivity) this.activity;
                if (InputUtils.isEmpty(materialActivity.paymentBinding.couponInput)) {
                    Toast.makeText(materialActivity.activity, materialActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    materialActivity.paymentViewModel.discount(materialActivity.activity, new DiscountRequestModel(materialActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            default: {
                // This branch is the fallback for every type not matched above.
                TeacherDetailsActivity teacherActivity = (TeacherDetailsActivity) this.activity;
                if (InputUtils.isEmpty(teacherActivity.couponInput)) {
                    Toast.makeText(teacherActivity.activity, teacherActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    teacherActivity.paymentViewModel.discount(teacherActivity.activity, new DiscountRequestModel(teacherActivity.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
        }
    }
}
