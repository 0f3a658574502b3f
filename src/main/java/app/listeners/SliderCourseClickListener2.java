/*
 * Handles three click actions on the slider-course activity, picked by kind. Kind 0 closes the
 * payment dialog, and kind 1 starts a purchase from the activity's courseModel. Any other kind
 * applies the typed coupon by sending a discount request, or shows the coupon_alert toast when the
 * check on the coupon field returns true.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

public final class SliderCourseClickListener2 implements View.OnClickListener {

    public final FitAppSliderCourseActivity activity;
    public final int kind;

    public SliderCourseClickListener2(FitAppSliderCourseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FitAppSliderCourseActivity this$0 = activity;
                this$0.paymentDialog.dismiss();
            }
            break;

            case 1: {
                FitAppSliderCourseActivity this$0 = activity;
                // Reads the id, test series id and paid flag from courseModel at click time, so
                // courseModel must be set by then.
                this$0.purchaseCourse(this$0.courseModel.getId(), this$0.courseModel.getTest_series_id(), this$0.courseModel.getIsPaid());
            }
            break;

            default: {
                FitAppSliderCourseActivity this$0 = activity;
                // When androidx.appcompat.widget.a_2.v returns true for the coupon field, only the
                // coupon_alert toast is shown and no request is sent.
                if (androidx.appcompat.widget.a_2.v(this$0.binding.couponEditText)) {
                    Toast.makeText(this$0.context, this$0.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the coupon text exactly as typed, without trimming, together with the
                    // fixed "" and "1" arguments and the course id.
                    this$0.discountViewModel.discount(this$0.context, new DiscountRequestModel(this$0.binding.couponEditText.getText().toString(), "", "1", this$0.courseModel.getId()));
                }
            }
            break;
        }
    }
}
