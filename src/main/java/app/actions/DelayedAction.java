package app.actions;

import app.ui.QuizFragment;

/**
 * Runs after a quiz option was chosen (kind 1): hands the choice for the current question to the
 * quiz view model, which records it and moves on.
 */
public final class DelayedAction implements Runnable {
    public final QuizFragment fragment;
    public final int selectedOption;
    public final int kind;

    public DelayedAction(QuizFragment fragment, int selectedOption, int kind) {
        this.fragment = fragment;
        this.selectedOption = selectedOption;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.liveViewModel.submitResponse(selectedOption, fragment.questions);
    }
}
