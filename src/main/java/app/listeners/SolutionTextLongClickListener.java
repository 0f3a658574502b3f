package app.listeners;

import android.view.View;

/**
 * Long press on a test solution's text: consumed, so the solution cannot be selected or copied.
 */
public final class SolutionTextLongClickListener implements View.OnLongClickListener {
    public static final SolutionTextLongClickListener INSTANCE = new SolutionTextLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
