package app.adapter;

import android.view.View;

/**
 * Consumes a long click on the solution of a quiz question (QuizAttemptAdapter2), so its text cannot be selected or copied.
 */
public final class SolutionLongClickListener implements View.OnLongClickListener {
    public static final SolutionLongClickListener INSTANCE = new SolutionLongClickListener();

    private SolutionLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
