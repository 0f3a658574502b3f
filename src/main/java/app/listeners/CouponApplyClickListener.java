/*
 * Handles a tap on an "apply coupon" control for one of three payment screens, chosen by kind at
 * construction. The chosen screen's coupon field is checked first. If the check holds, a
 * coupon_alert toast appears and nothing is sent. Otherwise the field's text is wrapped with the
 * course and test ids in a DiscountRequestModel and passed to that screen's
 * paymentViewModel.discount. Beyond the four final fields set once in the constructor, no state is
 * kept.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

public final class CouponApplyClickListener implements View.OnClickListener {
    /**
     * A value of 0 expects target to be the style-course activity, 1 the offline-center activity,
     * and any other value the store activity. A mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final ActionHost target;
    public final int courseId;
    public final int testId;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.target;
                // The kind 0 screen keeps its coupon field inside paymentsBinding, while the other
                // two screens expose couponCode directly.
                if (androidx.appcompat.widget.a_2.v(activity.paymentsBinding.couponCode)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The second DiscountRequestModel argument is "" in all three branches. The
                    // ids go in as decimal strings, so courseId 42 becomes "42".
                    activity.paymentViewModel.discount(activity.context,
                            new DiscountRequestModel(activity.paymentsBinding.couponCode.getText().toString(), "",
                                    String.valueOf(this.courseId), String.valueOf(this.testId)));
                }
                return;
            }
            case 1: {
                OfflineCenterCoursesActivity activity = (OfflineCenterCoursesActivity) this.target;
                if (androidx.appcompat.widget.a_2.v(activity.couponCode)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.paymentViewModel.discount(activity,
                            new DiscountRequestModel(activity.couponCode.getText().toString(), "",
                                    String.valueOf(this.courseId), String.valueOf(this.testId)));
                }
                return;
            }
            default: {
                StoreActivity activity = (StoreActivity) this.target;
                if (androidx.appcompat.widget.a_2.v(activity.couponCode)) {
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.paymentViewModel.discount(activity.context,
                            new DiscountRequestModel(activity.couponCode.getText().toString(), "",
                                    String.valueOf(this.courseId), String.valueOf(this.testId)));
                }
                return;
            }
        }
    }
    
    /**
     * Argument order differs from field order: kind comes last here.
     */
    public CouponApplyClickListener(final ActionHost target, final int courseId, final int testId, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.courseId = courseId;
        this.testId = testId;
    }
}
