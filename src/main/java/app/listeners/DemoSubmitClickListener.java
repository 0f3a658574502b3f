/*
 * Checks the phone number typed in the activity's number field. A bad number gets a long toast. A
 * good one closes the dialog and is passed, with the course id and the activity's
 * requestDemoCallback, to the course view model's requestDemo.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.examo.android.R;

/**
 * Submit button of the request-demo dialog of SliderCourseActivity (kind 1): a 10 digit phone
 * number closes the dialog and sends the demo request, anything else asks for the number again.
 */
public final class DemoSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final SliderCourseActivity activity;

    public DemoSubmitClickListener(SliderCourseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 does nothing on click.
        switch (kind) {
            case 1: {
                SliderCourseActivity activity = this.activity;
                String number = activity.numberInput.getText().toString();
                // An empty field and a wrong length get different messages. Only the length is
                // checked: "9876543210" is sent, while "98765" gets the 10-digit toast.
                if (number.isEmpty()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (number.length() == 10) {
                    activity.dialog.dismiss();
                    activity.courseViewModel.requestDemo(activity.requestDemoCallback, activity.courseModel.getId(), number);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
