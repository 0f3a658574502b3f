package app.adapter;

import android.view.View;

/**
 * Consumes a long click on the question solution written in math (MathView) of TestAttemptAdapter, so its text cannot be selected or copied.
 */
public final class MathViewLongClickListener implements View.OnLongClickListener {
    public static final MathViewLongClickListener INSTANCE = new MathViewLongClickListener();

    private MathViewLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
