package app.adapter;

import android.view.View;

/**
 * Consumes a long click on the solution text in math of TestSolutionFragment, so its text cannot be selected or copied.
 */
public final class SolutionMathLongClickHandler implements View.OnLongClickListener {
    public static final SolutionMathLongClickHandler INSTANCE = new SolutionMathLongClickHandler();

    private SolutionMathLongClickHandler() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
