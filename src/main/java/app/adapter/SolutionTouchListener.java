package app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * The solution preview of a quiz question ("tap here to view the full solution", kind 0): lifting
 * the finger on it clicks the row's full-solution button. The view still gets the event itself.
 */
public final class SolutionTouchListener implements View.OnTouchListener {
    public final QuizAttemptAdapter2.ViewHolder holder;
    public final int kind;

    public SolutionTouchListener(QuizAttemptAdapter2.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.fullSolution.performClick();
        }
        return false;
    }
}
