package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Shows the owner's overlay on onPaused and onStopped and hides it on onPlaying. 0 and 8 are View.VISIBLE and
 * View.GONE.
 */
public final class PlayerVisibilityListener implements YouTubePlayer.PlaybackEventListener {
    public final CourseListener.PlayerInitializer owner;

    public PlayerVisibilityListener(CourseListener.PlayerInitializer initializer) {
        this.owner = initializer;
    }

    @Override
    public void onPaused() {
        this.owner.fragment.overlayView.setVisibility(0);
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onPlaying() {
        this.owner.fragment.overlayView.setVisibility(8);
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onStopped() {
        this.owner.fragment.overlayView.setVisibility(0);
    }
}
