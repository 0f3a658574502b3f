package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

public final class VideoPlayerListener implements YouTubePlayer.PlaybackEventListener {
    public final YouTubeHost host;

    @Override
    public final void onBuffering(boolean isBuffering) {
    }

    @Override
    public final void onPlaying() {
        // 8 is View.GONE and 0 is View.VISIBLE. Only onPlaying hides the overlay, while onPaused and onStopped show it
        // again.
        this.host.playerView.overlayView.setVisibility(8);
    }

    @Override
    public final void onPaused() {
        this.host.playerView.overlayView.setVisibility(0);
    }

    @Override
    public final void onSeekTo(int newPositionMillis) {
    }

    @Override
    public final void onStopped() {
        this.host.playerView.overlayView.setVisibility(0);
    }

    // The initialisation listener of the course screen's player hands over its screen.
    public VideoPlayerListener(VideoPlayerInitListener initListener) {
        this.host = new YouTubeHost();
        this.host.playerView = initListener.playerView;
    }

    public VideoPlayerListener(YouTubeHost youTubeHost) {
        this.host = youTubeHost;
    }
}
