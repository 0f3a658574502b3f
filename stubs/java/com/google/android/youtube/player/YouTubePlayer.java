/*
 * Stand-in for the YouTube Android Player API's player (com.google.android.youtube.player
 * .YouTubePlayer), which is not served here. The stand-in player (made by
 * YouTubePlayerSupportFragmentX) plays nothing; it keeps the video, the playing state and the
 * position it is asked for and reports them.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads the video and starts playing it. */
    void loadVideo(String videoId);

    /** Loads the video without starting it. */
    void cueVideo(String videoId);

    void play();

    void pause();

    int getCurrentTimeMillis();

    void seekToMillis(int milliSeconds);

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** What can make a player: the player fragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told of playback changes on the main thread, after the call that caused them. */
    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
