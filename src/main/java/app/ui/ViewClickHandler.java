/*
 * Click listener bound to a CourseDetailFragment and a mode. Mode 0 reveals the coupon layout; any
 * other mode checks the number typed into the demo dialog and, when it passes, closes the dialog
 * and asks the course view model for a demo.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.examo.android.R;

public final class ViewClickHandler implements View.OnClickListener {

    public final int mode;
    public final CourseDetailFragment owner;

    public ViewClickHandler(CourseDetailFragment courseDetailFragment, int i) {
        this.mode = i;
        this.owner = courseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.couponLayout.setVisibility(View.VISIBLE);
                return;
            default:
                CourseDetailFragment owner = this.owner;
                // When this check on the number field is true, a toast asks for a phone number and
                // nothing is sent.
                if (androidx.appcompat.widget.a_2.v(owner.demoNumberEditText)) {
                    AppCompatActivity activity = owner.courseActivity;
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (androidx.activity.k_2.b(owner.demoNumberEditText) == 10) {
                    owner.demoRequestDialog.dismiss();
                    // Sends the detail fragment, the course id and the typed number; the dialog is
                    // already closed.
                    owner.courseViewModel.requestDemo(owner.detailFragment, owner.teacherPaidCourse.getId(), owner.demoNumberEditText.getText().toString());
                } else {
                    AppCompatActivity activity = owner.courseActivity;
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                }
                return;
        }
    }
}
