package com.tornevo.core.activity;

import android.os.Bundle;

import app.listeners.CheckoutActivity;
import binding.YoutubePlayerBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * Plays one YouTube video (extras "videoId" and "title") in the YouTube player view, for
 * solution videos and free classes.
 */
public class YoutubePlayer2Activity extends CheckoutActivity {
    public static final int DEFAULT_VALUE = 0;
    public YoutubePlayerBinding binding;
    public String videoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YoutubePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoId = getIntent().getStringExtra("videoId");
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "");
        // The view follows this activity's lifecycle and releases the player when it is destroyed.
        getLifecycle().addObserver(binding.youtubePlayerView);
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                if (videoId != null) {
                    youTubePlayer.loadVideo(videoId, 0f);
                }
            }
        });
    }
}
