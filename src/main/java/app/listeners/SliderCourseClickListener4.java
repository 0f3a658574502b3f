/*
 * Handles two actions on the slider course screen. Kind 0 sends the OTP typed in otpView, with the
 * current course id, to courseViewModel.requestDemoVerification. Any other kind handles a
 * buy-or-open tap, and does nothing when courseModel is null. An unpaid course with a non-zero
 * price goes to purchaseCourse("-1") if it has no pricing plans, or to selectPricingPlan
 * otherwise. Every other course opens MyCourseActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;

import util.CollectionUtils;
import timber.log.Timber;

public final class SliderCourseClickListener4 implements View.OnClickListener {
    public final int kind;
    public final SliderCourseActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                SliderCourseActivity activity = this.activity;
                activity.courseViewModel.requestDemoVerification(activity.context, activity.courseModel.getId(),
                        activity.otpView.getOTP());
                return;
            }
            default: {
                SliderCourseActivity activity = this.activity;
                CourseModel model = activity.courseModel;
                if (model != null) {
                    Timber.d(model.toString());
                    // Both tests compare exact strings: isPaid must be "1" or the price exactly
                    // "0" to skip purchase. A price of "0.00" does not match, so that course takes
                    // the purchase path.
                    if (!"1".equals(activity.courseModel.getIsPaid()) && !"0".equals(activity.courseModel.getPrice())) {
                        if (CollectionUtils.isEmpty(activity.courseModel.getPricingPlans())) {
                            // When there are no plans to choose from, "-1" is passed instead of a
                            // plan.
                            activity.purchaseCourse("-1");
                        } else {
                            activity.selectPricingPlan();
                        }
                    } else {
                        // Free or already purchased: open the course directly
                        Intent intent = new Intent(activity, MyCourseActivity.class);
                        // The extra keys are case-sensitive strings, so the receiving screen must
                        // read exactly "courseid", "testid" and "isPurchased".
                        intent.putExtra("courseid", activity.courseModel.getId());
                        intent.putExtra("testid", activity.courseModel.getTest_series_id());
                        intent.putExtra("isPurchased", activity.courseModel.getIsPaid());
                        activity.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
    
    public SliderCourseClickListener4(final SliderCourseActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
