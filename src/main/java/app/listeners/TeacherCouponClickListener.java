/*
 * Applies a coupon on the teacher details screen. If the check on couponCode holds, a coupon_alert
 * toast appears. Otherwise the code is sent with the course id and test id to
 * paymentViewModel.discount.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

public final class TeacherCouponClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public final int courseId;
    public final int testId;

    public TeacherCouponClickListener(TeacherDetailsActivity activity, int testId) {
        this.activity = activity;
        // The course id is fixed at 1 for every instance, so each discount request carries "1" as
        // its third field; only testId comes from the caller.
        this.courseId = 1;
        this.testId = testId;
    }

    @Override
    public final void onClick(final View view) {
        if (androidx.appcompat.widget.a_2.v(this.activity.couponCode)) {
            TeacherDetailsActivity activity = this.activity;
            Toast.makeText(activity.context, activity.getResources().getString(R.string.coupon_alert),
                    Toast.LENGTH_SHORT).show();
        } else {
            TeacherDetailsActivity activity = this.activity;
            activity.paymentViewModel.discount(activity.context,
                    new DiscountRequestModel(activity.couponCode.getText().toString(), "",
                            String.valueOf(this.courseId), String.valueOf(this.testId)));
        }
    }
}
