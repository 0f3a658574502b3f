/*
 * Click handler for a test entry's action in PaidCourseRecordActivity. It asks the activity's test
 * view model for the attempt only when the test allows results to be shown; otherwise it shows an
 * error toast. It closes the dialog in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.model.TestTitleModel;
import com.examo.android.R;

public final class ShowResultClickListener2 implements View.OnClickListener {

    public final PaidCourseRecordActivity activity;
    public final boolean isSolutionView;
    public final Dialog dialog;
    public final TestTitleModel testTitle;

    public ShowResultClickListener2(PaidCourseRecordActivity activity, TestTitleModel testTitle, boolean z, Dialog dialog) {
        this.activity = activity;
        this.testTitle = testTitle;
        this.isSolutionView = z;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaidCourseRecordActivity activity = this.activity;
        TestTitleModel testTitle = this.testTitle;
        boolean isSolutionView = this.isSolutionView;
        Dialog dialog = this.dialog;
        // Putting the literal first avoids a NullPointerException when getShowResult returns null;
        // null and any value other than "1" both take the toast branch.
        if ("1".equals(testTitle.getShowResult())) {
            activity.testViewModel.getTestAttempt(activity.activityContext, testTitle, isSolutionView);
        } else {
            androidx.appcompat.app.AppCompatActivity activity2 = activity.activityContext;
            Toast.makeText(activity2, activity2.getResources().getString(R.string.show_result_error), 0).show();
        }
        // Dismissed after either branch, so the dialog closes even when showing the result is
        // refused.
        dialog.dismiss();
    }
}
