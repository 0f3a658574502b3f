/*
 * Turns a finger release on a list row into a click on the holder's clickView.
 */
package app.adapter;

import adapter.ListItemAdapter;
import android.view.MotionEvent;
import android.view.View;

public final class PerformClickTouchListener implements View.OnTouchListener {

    public final ListItemAdapter.ViewHolderBase holder;

    public PerformClickTouchListener(ListItemAdapter.ViewHolderBase holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListItemAdapter.ViewHolderBase holderBase = holder;
        // The condition reduces to action != ACTION_UP, and both paths return false so the touch
        // is not consumed. Example: ACTION_DOWN returns at once, while ACTION_UP clicks first.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            holderBase.clickView.performClick();
            return false;
        }
    }
}
