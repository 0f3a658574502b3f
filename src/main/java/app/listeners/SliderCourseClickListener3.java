/*
 * Provides two actions for the slider course screen: type 0 closes its alert dialog, and any other
 * value starts a purchase and then dismisses the payment dialog.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

public final class SliderCourseClickListener3 implements View.OnClickListener {
    public final SliderCourseActivity activity;
    // Selects which action of the activity the click runs.
    public final int type;

    public SliderCourseClickListener3(SliderCourseActivity sliderCourseActivity, int paymentType) {
        this.type = paymentType;
        this.activity = sliderCourseActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.alertDialog.dismiss();
                return;
            default:
                SliderCourseActivity sliderCourseActivity = this.activity;
                // The purchase flow starts before the payment dialog is closed.
                sliderCourseActivity.playBillingHelper.startPurchase();
                sliderCourseActivity.paymentDialog.dismiss();
                return;
        }
    }
}
