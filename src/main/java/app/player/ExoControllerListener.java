package app.player;

import android.view.View;

/**
 * The click listener of the video player's controls.
 */
public interface ExoControllerListener extends View.OnClickListener {

    /** Hands a control's click to the player's listener. */
    static void handleClick(ExoControllerListener listener, View view) {
        listener.onClick(view);
    }
}
