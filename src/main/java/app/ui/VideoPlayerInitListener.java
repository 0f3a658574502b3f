/*
 * Reacts to YouTube player initialization for a GoogleDriveCourseFragment: on success it loads and
 * starts videoId, binds the fragment's playVideoButton to a ClickDispatcher holding the player,
 * and attaches a VideoPlayerListener built from this listener. Initialization failures are
 * ignored, leaving the button without this handler.
 */
package app.ui;

import app.listeners.ClickDispatcher;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public final class VideoPlayerInitListener implements YouTubePlayer.OnInitializedListener {

    public final GoogleDriveCourseFragment playerView;

    public final String videoId;

    @Override
    public final void onInitializationFailure(final YouTubePlayer.Provider provider, final YouTubeInitializationResult initializationResult) {
    }

    /**
     * Loads and starts the video, then wires the play button and the playback listener.
     */
    @Override
    public final void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, final boolean wasRestored) {
        final YouTubePlayer player = youTubePlayer;
        player.loadVideo(videoId);
        player.play();
        // The button's handler is given this player instance, so it acts on the player created
        // here.
        playerView.playVideoButton.setOnClickListener(new ClickDispatcher(player, 20));
        player.setPlaybackEventListener(new VideoPlayerListener(this));
    }

    public VideoPlayerInitListener(final GoogleDriveCourseFragment playerView, final String videoId) {
        this.playerView = playerView;
        this.videoId = videoId;
    }
}
