package app.ui;

import android.view.View;
import android.widget.Toast;

import com.examo.android.R;

/**
 * Kind 0: apply-coupon text of the course payment sheet, shows the coupon input. Kind 1: submit
 * button of the request-demo dialog; a 10 digit phone number closes the dialog and sends the demo
 * request, anything else asks for the number again.
 */
public final class RecordingClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment fragment;

    public RecordingClickListener(CourseDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.couponLayout.setVisibility(View.VISIBLE);
                break;
            case 1: {
                String number = fragment.demoNumberEditText.getText().toString();
                if (number.isEmpty()) {
                    Toast.makeText(fragment.courseActivity, fragment.courseActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (number.length() == 10) {
                    fragment.demoRequestDialog.dismiss();
                    fragment.courseViewModel13.requestDemo(fragment.detailFragment, fragment.teacherPaidCourse.getId(), number);
                } else {
                    Toast.makeText(fragment.courseActivity, fragment.courseActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
