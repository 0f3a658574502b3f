package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

import m5.f_2;
import app.ui.QuizFragment;

/**
 * Dialog button handler; kind 0 finishes the counselling screen, and any other kind submits the
 * quiz.
 */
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
                f_2.l(counsellingWebViewActivity, "this$0");
                counsellingWebViewActivity.finish();
                break;
            default:
                ((QuizFragment) this.target).viewModel.submitQuiz();
                break;
        }
    }
}
