/*
 * Completion listener that calls start again on the player that just finished, so playback loops;
 * one shared instance is exposed as instance.
 */
package app.adapter;

import android.media.MediaPlayer;

public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final RestartOnCompletionListener instance = new RestartOnCompletionListener();

    @Override
    public void onCompletion(MediaPlayer player) {
        int value = RatingChangeListener.current.value;
        player.start();
    }
}
