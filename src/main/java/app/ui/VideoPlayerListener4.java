package app.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Toggles the outer PlayerFragment's player view: onPlaying hides it, onPaused and onStopped show it, and the other
 * callbacks do nothing.
 */
public final class VideoPlayerListener4 implements YouTubePlayer.PlaybackEventListener {
    public final CourseDetailFragment3.PlayerListener holder;

    public VideoPlayerListener4(CourseDetailFragment3.PlayerListener playerHolder) {
        this.holder = playerHolder;
    }


    @Override
    public final void onPlaying() {
        this.holder.outer.binding.playerView.setVisibility(View.GONE);
    }

    @Override
    public final void onPaused() {
        this.holder.outer.binding.playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSeekTo(int newPositionMillis) {
    }

    @Override
    public final void onBuffering(boolean isBuffering) {
    }

    @Override
    public final void onStopped() {
        this.holder.outer.binding.playerView.setVisibility(View.VISIBLE);
    }
}
