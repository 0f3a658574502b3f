/*
 * Handles clicks for three controls on SliderCourseActivity, selected by the index passed at
 * construction. Index 0 toggles the video player between normal and fullscreen. Index 1 validates
 * the phone number in the demo request dialog before sending it through the course view model. Any
 * other index makes the binding's overlay layout visible. All the state it changes, such as
 * isFullscreen, lives on the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.SliderCourseActivity;
import com.examo.android.R;

public final class SliderClickListener implements View.OnClickListener {

    public final int i;
    public final SliderCourseActivity activity;

    public SliderClickListener(SliderCourseActivity sliderCourseActivity, int i) {
        this.i = i;
        this.activity = sliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0:
                SliderCourseActivity sliderCourseActivity = this.activity;
                // Leaving fullscreen is delegated to the activity's exitFullscreen; only entering
                // is done here, and isFullscreen is set to true at the end so the next tap takes
                // this branch.
                if (sliderCourseActivity.isFullscreen) {
                    sliderCourseActivity.exitFullscreen();
                    return;
                }
                sliderCourseActivity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(sliderCourseActivity, R.drawable.exo_icon_fullscreen_exit));
                if (sliderCourseActivity.getSupportActionBar() != null) {
                    sliderCourseActivity.getSupportActionBar().hide();
                }
                // Immersive sticky, fullscreen, hidden navigation
                sliderCourseActivity.getWindow().getDecorView().setSystemUiVisibility(4102);
                sliderCourseActivity.setRequestedOrientation(6);
                sliderCourseActivity.playerView.setResizeMode(2);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sliderCourseActivity.playerView.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the player view and then its
                // container are stretched to fill the window.
                layoutParams.width = -1;
                layoutParams.height = -1;
                sliderCourseActivity.playerView.setLayoutParams(layoutParams);
                sliderCourseActivity.playerContainer.getLayoutParams().height = -1;
                sliderCourseActivity.playerContainer.requestLayout();
                sliderCourseActivity.isFullscreen = true;
                return;
            case 1:
                SliderCourseActivity sliderCourseActivity2 = this.activity;
                // Empty input is checked first so it gets its own message. Otherwise the value
                // from k_2.b must be exactly 10 before the dialog is dismissed and the demo
                // request is sent with the course id and the typed text.
                if (androidx.appcompat.widget.a_2.v(sliderCourseActivity2.phoneNumberInput)) {
                    Toast.makeText(sliderCourseActivity2.activityContext, sliderCourseActivity2.activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
                } else if (androidx.activity.k_2.b(sliderCourseActivity2.phoneNumberInput) == 10) {
                    sliderCourseActivity2.demoDialog.dismiss();
                    sliderCourseActivity2.courseViewModel.requestDemo(sliderCourseActivity2.requestDemoCallback, sliderCourseActivity2.courseModel.getId(), sliderCourseActivity2.phoneNumberInput.getText().toString());
                } else {
                    Toast.makeText(sliderCourseActivity2.activityContext, sliderCourseActivity2.activityContext.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                }
                return;
            default:
                // 0 is View.VISIBLE.
                this.activity.binding.overlayLayout.setVisibility(0);
        }
    }
}
