package adapter;

import android.view.View;

/**
 * Click handler of the same kinds as app.adapter.ClickDispatcher (kind 17: the Razorpay option of
 * the Google Drive course payment sheet); it hands the click to that class.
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
        new app.adapter.ClickDispatcher(target, kind).onClick(view);
    }
}
