package app.ui;

import app.listeners.ClickDispatcher;
import app.youtube.InitializationResult;

/**
 * Holds the fragment and video id until one of the player callbacks arrives.
 */
public final class VideoPlayerInitListener implements com.google.android.youtube.player.a_2.b_2 {

    public final GoogleDriveCourseFragment playerView;

    public final String videoId;

    /**
     * Empty, so after this callback the play button keeps whatever listener it had.
     */
    @Override
    public final void O2(final com.google.android.youtube.player.a_2.f_2 provider, final InitializationResult initializationResult) {
    }

    /**
     * Loads and starts the video, then wires the play button and the playback listener.
     */
    @Override
    public final void V2(final com.google.android.youtube.player.a_2.f_2 provider, final com.google.android.youtube.player.a_2 youTubePlayer) {
        final com.google.android.youtube.player.internal.k_2 player = (com.google.android.youtube.player.internal.k_2) youTubePlayer;
        player.b(videoId);
        player.c();
        // The button is wired only after the player arrives.
        playerView.playVideoButton.setOnClickListener(new ClickDispatcher(player, 20));
        player.e(new VideoPlayerListener(this));
    }

    public VideoPlayerInitListener(final GoogleDriveCourseFragment playerView, final String videoId) {
        this.playerView = playerView;
        this.videoId = videoId;
    }
}
