/*
 * Long-click listener offered as four shared instances, one for each mode from 0 to 3, so views
 * can reuse a handler instead of building a new one.
 */
package app.adapter;

import android.view.View;

import app.ui.TestSolutionFragment;
import app.ui.WebViewFragment;

public final class OnLongClickHandler implements View.OnLongClickListener {
    public static final OnLongClickHandler noOpAlt = new OnLongClickHandler(1);
    /**
     * Any value other than 0, 1 or 2 takes the same branch as fallbackMode (3).
     */
    public final int mode;
    public static final OnLongClickHandler reportMode = new OnLongClickHandler(2);
    public static final OnLongClickHandler noOp = new OnLongClickHandler(0);
    public static final OnLongClickHandler fallbackMode = new OnLongClickHandler(3);

    public OnLongClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View v) {
        // Every mode consumes the long click
        if (this.mode != 0) {
            if (this.mode != 1) {
                if (this.mode != 2) {
                    int value = TestSolutionFragment.mode;
                } else {
                    int value = WebViewFragment.mode;
                }
            }
            return true;
        }
        return true;
    }
}
