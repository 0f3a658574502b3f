/*
 * Long-click listener whose onLongClick returns true for every mode value, so the click is
 * reported as handled; TEST_LISTENER and DEFAULT_LISTENER are shared instances built with modes 0
 * and 1.
 */
package app.listeners;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener TEST_LISTENER = new ConsumeLongClickListener(0);
    public static final ConsumeLongClickListener DEFAULT_LISTENER = new ConsumeLongClickListener(1);

    public final int i;

    public ConsumeLongClickListener(int i) {
        this.i = i;
    }

    // Consumes the long click so nothing else handles it
    @Override
    public final boolean onLongClick(View view) {
        switch (this.i) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
