package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Toggles owner.outer.playerView: onPlaying sets it GONE, onPaused and onStopped set it VISIBLE, and
 * onBuffering and onSeekTo leave it unchanged.
 */
public final class VideoPlayerListener3 implements YouTubePlayer.PlaybackEventListener {
    public final YouTubeInitListener owner;

    public VideoPlayerListener3(YouTubeInitListener onFetchFailure) {
        this.owner = onFetchFailure;
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
    public final void onBuffering(boolean isBuffering) {
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
    public final void onPlaying() {
        this.owner.outer.playerView.setVisibility(8);
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
    public final void onPaused() {
        this.owner.outer.playerView.setVisibility(0);
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
    public final void onSeekTo(int newPositionMillis) {
    }

    @Override // com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
    public final void onStopped() {
        this.owner.outer.playerView.setVisibility(0);
    }
}
