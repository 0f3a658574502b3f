package app.ui;

public final class VideoPlayerListener implements com.google.android.youtube.player.a_2.c_2 {
    public final YouTubeHost host;

    @Override
    public final void S3() {
    }

    @Override
    public final void W2() {
        // 8 is View.GONE and 0 is View.VISIBLE. Only W2 hides the overlay, while d0 and l show it
        // again.
        this.host.playerView.overlayView.setVisibility(8);
    }

    @Override
    public final void d0() {
        this.host.playerView.overlayView.setVisibility(0);
    }

    @Override
    public final void j2() {
    }

    @Override
    public final void l() {
        this.host.playerView.overlayView.setVisibility(0);
    }

    public VideoPlayerListener(YouTubeHost youTubeHost) {
        this.host = youTubeHost;
    }
}
