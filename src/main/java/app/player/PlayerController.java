package app.player;

import android.view.View;

/**
 * Shows and hides a player's control overlay. A tap toggles it; once shown it hides itself after
 * a few seconds unless the user keeps touching it.
 */
public final class PlayerController {
    public static final long HIDE_DELAY_MS = 3000;

    public final View controls;
    /** A hide is waiting to run. */
    public boolean pending;
    public final Runnable hide = this::hide;

    public PlayerController(View controls) {
        this.controls = controls;
    }

    public boolean isActive() {
        return controls.getVisibility() == View.VISIBLE;
    }

    public void handleClick() {
        if (isActive()) {
            hide();
        } else {
            controls.setVisibility(View.VISIBLE);
            refresh();
        }
    }

    /** Drops a waiting hide. */
    public void update() {
        if (pending) {
            controls.removeCallbacks(hide);
            pending = false;
        }
    }

    /** Schedules the hide again while the controls are shown. */
    public void refresh() {
        controls.removeCallbacks(hide);
        if (isActive()) {
            controls.postDelayed(hide, HIDE_DELAY_MS);
            pending = true;
        }
    }

    private void hide() {
        controls.removeCallbacks(hide);
        pending = false;
        controls.setVisibility(View.GONE);
    }
}
