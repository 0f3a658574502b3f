/*
 * Chooses one of two players at creation. A non-blank YouTube id, either passed directly or pulled
 * from a YouTube link, shows the YouTube player view; otherwise a non-blank link plays in an
 * ExoPlayer instance. If both are blank, neither view is made visible. The ExoPlayer is paused in
 * onPause, and released and cleared in onDestroy, where the YouTube view is also released. Back,
 * from the toolbar or the device, goes to MainActivity when the screen was opened from a
 * notification.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher3;
import util.AppUtils;

/**
 * Plays a video opened from a slider, popup, notification or video list. A YouTube link (or a bare
 * id under "videoId") plays in the YouTube player; any other link under "url" plays in ExoPlayer.
 * The share button sends the link (ClickDispatcher3 kind 3).
 */
public final class YoutubePlayerActivity extends CheckoutActivity {
    /**
     * Set once in onCreate, and true whenever videoId ends up non-blank, whichever extra supplied
     * it.
     */
    public boolean isYoutubeVideo;
    public String videoId;
    public String videoTitle;
    public String videoUrl;
    public boolean isNotification;
    public YouTubePlayerView youTubePlayerView;
    public PlayerView playerView;
    /**
     * Created only in the non-YouTube branch, so it stays null for YouTube videos and when both id
     * and link are blank; the lifecycle methods check for null before using it.
     */
    public ExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player_screen);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("url");
        videoTitle = intent.getStringExtra("title");
        isNotification = intent.getBooleanExtra("is_notification", false);
        // Video lists pass the id itself; sliders, popups and notifications pass a link.
        videoId = intent.getStringExtra("videoId");
        // An explicit id wins. The link is parsed only when no id was passed, for example a slider
        // link that is a YouTube address with no "videoId" extra.
        if (AppUtils.isBlank(videoId) && AppUtils.isYoutubeUrl(videoUrl)) {
            videoId = AppUtils.extractYoutubeId(videoUrl);
        }
        isYoutubeVideo = !AppUtils.isBlank(videoId);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(videoTitle == null ? "" : videoTitle);
        ((TextView) findViewById(R.id.video_title)).setText(videoTitle);
        findViewById(R.id.share_button).setOnClickListener(new ClickDispatcher3(this, 3));

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        playerView = findViewById(R.id.player_view);
        if (isYoutubeVideo) {
            youTubePlayerView.setVisibility(View.VISIBLE);
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Starts from 0 seconds.
                    youTubePlayer.loadVideo(videoId, 0f);
                }
            });
        } else if (!AppUtils.isBlank(videoUrl)) {
            playerView.setVisibility(View.VISIBLE);
            // Playback begins as soon as preparation finishes, because play-when-ready is set
            // before prepare().
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaSource(AppUtils.buildMediaSource(this, Uri.parse(videoUrl)));
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        youTubePlayerView.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same route as the back key, so the notification case
        // below applies to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A notification opens this screen alone, so leaving it goes home.
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
