/*
 * Handles a course screen's clicks by action code: 0 sends a demo verification request with the
 * course id and the OTP held in otpModel, 1 opens or buys the course, and any other code shows the
 * demo layout. All state is read from the activity's fields, so those must be set before a click.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.CoursePricingAdapter;
import util.AppUtils;

public final class SliderCourseClickListener implements View.OnClickListener {

    public final FitAppSliderCourseActivity activity;
    public final int action;

    public SliderCourseClickListener(FitAppSliderCourseActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // courseModel and otpModel must be non-null here, or this throws
                // NullPointerException.
                activity.courseViewModel.requestDemoVerification(activity.demoListener, activity.courseModel.getId(), activity.otpModel.getOTP());
                break;
            case 1:
                if (activity.courseModel != null) {
                    // An isPaid of "1" or a price of "0" opens the course directly; anything else
                    // goes to purchase.
                    boolean isFree = ("1".equals(activity.courseModel.getIsPaid()) || "0".equals(activity.courseModel.getPrice()));
                    if (isFree) {
                        activity.openCourse(activity.courseModel.getId(), activity.courseModel.getTest_series_id(), activity.courseModel.getIsPaid());
                    } else {
                        // With no pricing plans, the course is bought at once with plan "-1".
                        // Otherwise, a bottom sheet stored as the activity's pricingDialog lists
                        // the plans: its z view is cast to RecyclerView and given a vertical list
                        // and the pricing adapter.
                        if (AppUtils.isEmptyList(activity.courseModel.getPricingPlans())) {
                            activity.purchaseCourse(activity.courseModel, "-1");
                        } else {
                            CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(activity.courseModel, activity);
                            activity.pricingDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                            androidx.navigation.i_2 binding = androidx.navigation.i_2.e(activity.getLayoutInflater());
                            activity.pricingDialog.setContentView(binding.c());
                            ((RecyclerView) binding.z).setLayoutManager(new LinearLayoutManager(activity));
                            ((RecyclerView) binding.z).setAdapter(coursePricingAdapter);
                            if (!activity.pricingDialog.isShowing()) {
                                activity.pricingDialog.show();
                            }
                        }
                    }
                }
                break;
            default:
                activity.binding.demoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
