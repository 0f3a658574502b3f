/*
 * Handles clicks from payment and coupon views on several course screens, and the type code given
 * at construction picks the screen. The stored CheckoutActivity is cast to the concrete screen for
 * that type, so the type must match the screen that built the listener or the cast throws
 * ClassCastException. Coupon types check the screen's coupon field. When the field is empty they
 * show a short coupon_alert toast; otherwise they send a DiscountRequestModel built from the
 * coupon text and the two ids to the screen's payment view model. Types 1 and 2 close the payment
 * dialog and call the course payment API instead, and type 5 only reveals the coupon layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

import app.util.InputUtils;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    /**
     * id1 and id2 go out as decimal strings in the last two slots of DiscountRequestModel, or as
     * the final two arguments of callPaymentApi in types 1 and 2.
     */
    public final int id1;
    public final int id2;
    // Selects which activity the click is handled for.
    public final int type;

    public ActivityActionClickListener(CheckoutActivity activity, int id1, int id2, int type) {
        this.type = type;
        this.activity = activity;
        this.id1 = id1;
        this.id2 = id2;
    }

    /**
     * The apply-coupon text of a payment sheet built for UpTeacherDetailsActivity: it only opens
     * the coupon field (type 5).
     */
    public ActivityActionClickListener(CheckoutActivity activity, int id1) {
        // id2 is fixed to 0, and case 5 never reads it.
        this(activity, id1, 0, 5);
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after its work, so no case falls through. Any type outside 0 to
        // 5, negatives included, takes the default coupon path for UpTeacherDetailsActivity.
        switch (this.type) {
            case 0: {
                CategorizedCourseActivity courseActivity = (CategorizedCourseActivity) this.activity;
                // An empty coupon field stops here with a short toast (duration 0), and no
                // discount request is sent.
                if (InputUtils.isEmpty(courseActivity.paymentBinding.couponInput)) {
                    Toast.makeText(courseActivity.activity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // The request carries the typed coupon, an empty second field, then id1 and
                    // id2 as decimal strings; for example, ids 12 and 3 become "12" and "3".
                    courseActivity.paymentViewModel.discount(courseActivity.activity, new DiscountRequestModel(courseActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 1: {
                CourseDetailActivity courseActivity = (CourseDetailActivity) this.activity;
                // The payment dialog is dismissed first, then the payment starts with the screen's
                // course model and a fixed 0 as third argument.
                courseActivity.paymentDialog.dismiss();
                courseActivity.courseViewModel.callPaymentApi(courseActivity.activity, courseActivity.courseModel, 0, this.id1, this.id2);
                return;
            }
            case 2: {
                FitAppSliderCourseActivity courseActivity = (FitAppSliderCourseActivity) this.activity;
                courseActivity.paymentDialog.dismiss();
                courseActivity.courseViewModel.callPaymentApi(courseActivity.activity, courseActivity.courseModel, 0, this.id1, this.id2);
                return;
            }
            case 3: {
                GoogleDriveCourseActivity courseActivity = (GoogleDriveCourseActivity) this.activity;
                if (InputUtils.isEmpty(courseActivity.couponInput)) {
                    Toast.makeText(courseActivity.activity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    courseActivity.paymentViewModel.discount(courseActivity.activity, new DiscountRequestModel(courseActivity.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 4: {
                PDFDynamicCategoryActivity pdfActivity = (PDFDynamicCategoryActivity) this.activity;
                if (InputUtils.isEmpty(pdfActivity.couponInput)) {
                    Toast.makeText(pdfActivity, pdfActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    pdfActivity.paymentViewModel.discount(pdfActivity, new DiscountRequestModel(pdfActivity.couponInput.getText().toString(), "", String.valueOf(this.id1), String.valueOf(this.id2)));
                }
                return;
            }
            case 5: {
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) this.activity;
                // No request is made here; only the default case reads the coupon text.
                teacherActivity.couponLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // This is the fallback for every type not matched above, including 6, and it
                // assumes the activity is an UpTeacherDetailsActivity.
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) this.activity;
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
