/*
 * On click, checks whether a test may show its result. It then either asks VideoQuizViewModel to
 * fetch the test attempt or shows a short show_result_error toast, and afterwards it dismisses the
 * given dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.examo.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowResultClickListener implements View.OnClickListener {
    public final FolderCoursesContentsActivity activity;
    public final boolean allowRetake;
    public final Dialog dialog;
    public final TestTitleModel testTitleModel;

    public ShowResultClickListener(TestTitleModel testTitleModel, FolderCoursesContentsActivity activity, boolean allowRetake, Dialog dialog) {
        this.testTitleModel = testTitleModel;
        this.activity = activity;
        this.allowRetake = allowRetake;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TestTitleModel testTitleModel = this.testTitleModel;
        FolderCoursesContentsActivity activity = this.activity;
        boolean allowRetake = this.allowRetake;
        Dialog dialog = this.dialog;
        // A null test model throws NullPointerException here, before the dialog is dismissed.
        Intrinsics.checkNotNull(testTitleModel);
        // Only the exact string "1" allows the result; "0", null or " 1" all take the toast path.
        if ("1".equals(testTitleModel.getShowResult())) {
            // The view model comes from the activity's ViewModelProvider, so repeated clicks share
            // one instance while the activity lives.
            new ViewModelProvider(activity).get(VideoQuizViewModel.class).getTestAttempt(activity, testTitleModel, allowRetake);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.show_result_error), 0).show();
        }
        dialog.dismiss();
    }
}
