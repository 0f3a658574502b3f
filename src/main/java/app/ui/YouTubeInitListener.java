package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Initialisation listener of the demo video player of CourseDetailFragment. It keeps the fragment
 * so the playback listener (VideoPlayerListener3) can show or hide the fragment's player overlay.
 */
public abstract class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    public final CourseDetailFragment outer;

    public YouTubeInitListener(CourseDetailFragment outer) {
        this.outer = outer;
    }
}
