/*
 * Click handler tied to a dialog that either opens a test's result or explains why it cannot. When
 * the test's showResult value is "1" it asks the owner's video quiz view model for the test
 * attempt, passing the owner as callback and the stored forceReload flag; otherwise it shows the
 * show_result_error toast. The dialog is dismissed in both cases.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.examo.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowResultClickListener implements View.OnClickListener {

    public final TestTitleModel testTitle;

    public final CourseTabsCallback owner;

    public final boolean forceReload;

    public final Dialog dialog;


    @Override
    public final void onClick(final View view) {
        int requestCode = CourseTabsCallback.requestCode;

        Intrinsics.checkNotNullParameter((Object) owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        // A null testTitle throws here, before the dialog is dismissed.
        Intrinsics.checkNotNull((Object) testTitle);
        if ("1".equals(testTitle.getShowResult())) {
            ((VideoQuizViewModel) owner.videoQuizViewModel).getTestAttempt(owner, testTitle, forceReload);
        } else {
            Toast.makeText(owner.getActivity(), owner.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    public ShowResultClickListener(final TestTitleModel testTitle, final CourseTabsCallback owner,
                                   final boolean forceReload,
                                   final Dialog dialog) {
        this.testTitle = testTitle;
        this.owner = owner;
        this.forceReload = forceReload;
        this.dialog = dialog;
    }
}
