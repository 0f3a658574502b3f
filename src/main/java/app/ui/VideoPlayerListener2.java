/*
 * Connects a YouTube player's playback events to FolderCourseDetailFragment's view binding, so
 * that the playerContainer's visibility follows the player state.
 */
package app.ui;

import android.view.View;

import app.binding.FolderCourseDetailBinding;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Shows and hides the fragment's playerContainer: onPlaying hides it, onPaused and onStopped
 * show it, and onBuffering and onSeekTo do nothing.
 */
public final class VideoPlayerListener2 implements YouTubePlayer.PlaybackEventListener {
    /**
     * The binding is read from the fragment on every event rather than stored, so each event uses
     * whatever binding the fragment holds at that moment.
     */
    public final FolderCourseDetailFragment fragment;

    @Override
    public final void onPlaying() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onPaused() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopped() {
        FolderCourseDetailBinding binding = this.fragment.binding;
        binding.playerContainer.setVisibility(View.VISIBLE);
    }

    public VideoPlayerListener2(FolderCourseDetailFragment folderCourseDetailFragment) {
        this.fragment = folderCourseDetailFragment;
    }

    @Override
    public final void onBuffering(boolean isBuffering) {

    }

    @Override
    public final void onSeekTo(int newPositionMillis) {

    }
}
