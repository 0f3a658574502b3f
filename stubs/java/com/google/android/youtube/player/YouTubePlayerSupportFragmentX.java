/*
 * Stand-in for the YouTube player fragment (com.google.android.youtube.player
 * .YouTubePlayerSupportFragmentX), which is not served here. Its view is an empty black frame;
 * initialize hands the listener, on the main thread, a player that plays nothing but keeps what
 * it is asked (the video, playing or paused, the position) and reports it: getCurrentTimeMillis
 * answers the position last sought, and the playback listener hears of play, pause and seek.
 * It takes whatever developer key it is given: no YouTube service checks keys here.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        mainHandler.post(() -> listener.onInitializationSuccess(this, new Player(mainHandler), false));
    }

    /** Used on the main thread only, as the real player is. */
    private static final class Player implements YouTubePlayer {
        private final Handler mainHandler;
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private PlaybackEventListener listener;

        Player(Handler mainHandler) {
            this.mainHandler = mainHandler;
        }

        @Override
        public void loadVideo(String videoId) {
            cueVideo(videoId);
            play();
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            this.positionMillis = 0;
            this.playing = false;
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playing = true;
                report(PlaybackEventListener::onPlaying);
            }
        }

        @Override
        public void pause() {
            if (playing) {
                playing = false;
                report(PlaybackEventListener::onPaused);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = Math.max(0, milliSeconds);
            int position = positionMillis;
            report(l -> l.onSeekTo(position));
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        /** Posted, so a listener set right after the call still hears of it. */
        private void report(Consumer<PlaybackEventListener> event) {
            mainHandler.post(() -> {
                if (listener != null) {
                    event.accept(listener);
                }
            });
        }
    }
}
