package app.adapter;

import android.view.View;

/**
 * The button of an exam special row (kind 0 of ClickDispatcher): reports the row's exam special.
 */
public final class ExamSpecialClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ExamSpecialClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new ClickDispatcher(target, kind).onClick(view);
    }
}
