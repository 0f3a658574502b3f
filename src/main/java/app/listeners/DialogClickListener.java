/*
 * Handles a dialog button press in one of two ways, chosen by kind: 0 finishes a
 * CounsellingWebViewActivity, and any other value asks a QuizFragment's view model to submit the
 * quiz. The dialog and the pressed button are not read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

import app.ui.QuizFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CounsellingWebViewActivity counsellingWebViewActivity = (CounsellingWebViewActivity) this.target;
                // Throws before finish if the target is null.
                Intrinsics.checkNotNullParameter(counsellingWebViewActivity, "this$0");
                counsellingWebViewActivity.finish();
                break;
            default:
                ((QuizFragment) this.target).viewModel.submitQuiz();
                break;
        }
    }
}
