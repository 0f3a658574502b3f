package app.clicks;

import android.view.View;

import app.listeners.ClickDispatcher3;

/**
 * Click handler of the same kinds as ClickDispatcher3 (kind 20: the floating buy button of
 * CourseRecordFragment); it hands the click to that class.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new ClickDispatcher3(target, kind).onClick(view);
    }
}
