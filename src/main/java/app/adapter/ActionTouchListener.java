/*
 * Routes a finger release to one of two targets chosen by mode. For mode 0 it clicks a test-option
 * row, and for any other mode it updates a player controller.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.player.PlayerController;

public final class ActionTouchListener implements View.OnTouchListener {
    // 0: target is a TestOptionsAdapter.ViewHolderWithRow, otherwise a PlayerController
    public final int mode;
    public final Object target;

    public ActionTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both branches return false, so the touch is never consumed and the view's own handling
        // still sees it.
        switch (this.mode) {
            case 0:
                TestOptionsAdapter.ViewHolderWithRow viewHolderWithRow = (TestOptionsAdapter.ViewHolderWithRow) this.target;
                // The first test always holds once the second does, so only ACTION_UP triggers the
                // click.
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ((LinearLayout) viewHolderWithRow.binding.row).performClick();
                }
                return false;

            default:
                PlayerController playerController = (PlayerController) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // pending is cleared only while the controller is active, but update and
                    // refresh run on every release.
                    if (playerController.isActive()) {
                        playerController.pending = false;
                    }
                    playerController.update();
                    playerController.refresh();
                }
                return false;
        }
    }
}
