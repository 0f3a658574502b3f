/*
 * Handles QuizFragment's submit clicks: action 0 submits the fragment's questions to liveViewModel
 * at once, and any other action first asks for confirmation in an AlertDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.listeners.DialogClickListener;

import com.examo.android.R;

import java.util.Objects;

public final class QuizSubmitClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final QuizFragment owner;

    public QuizSubmitClickListener(QuizFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                QuizFragment quizFragment = owner;
                quizFragment.liveViewModel.submitResponse(0, quizFragment.questions);
                break;
            default:
                QuizFragment quizFragment2 = owner;
                int index = QuizFragment.defaultIndex;
                // getActivity supplies both the dialog's context and its message resources, so the
                // fragment must be attached when this runs.
                Objects.requireNonNull(quizFragment2);
                AlertDialog.Builder builder = new AlertDialog.Builder(quizFragment2.getActivity());
                builder.setMessage(quizFragment2.getActivity().getResources().getString(R.string.are_you_sure_you_want_to_submit_the_quiz));
                // Yes is handled by DialogClickListener with action 1 on the same fragment, and No
                // by the shared DismissClickListener2 instance.
                builder.setPositiveButton("Yes", new DialogClickListener(quizFragment2, 1));
                builder.setNegativeButton("No", DismissClickListener2.INSTANCE);
                builder.create().show();
                break;
        }
    }
}
