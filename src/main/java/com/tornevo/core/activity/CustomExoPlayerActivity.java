/*
 * Reads the CustomExoPlayerBundle once in onCreate, then builds an ExoPlayer in onStart and
 * releases it in onStop, so a player exists only while the screen is visible. releasePlayer stores
 * the position reached in playbackPosition, and initializePlayer seeks back to it, so returning to
 * the screen resumes the video where it stopped. A missing bundle or blank link shows an error
 * toast and closes the screen. onStart repeats that check, so no player is built for an empty
 * link.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.model.CustomExoPlayerBundle;

import app.config.AppConfig;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * Plays one video link, such as a test's or a question's solution video. The link and
 * title arrive as a CustomExoPlayerBundle under "model". The fullscreen button switches to
 * landscape (ActionClickListener2 kind 8).
 */
public final class CustomExoPlayerActivity extends CheckoutActivity implements ActionHost {
    /**
     * Built in onCreate before any other view setup.
     */
    public Binding binding;
    public ImageButton fullScreenBtn;
    /**
     * Read by onBackPressed to decide whether Back re-clicks the fullscreen button instead of
     * leaving.
     */
    public boolean isFullscreen;
    /**
     * Non-null only between initializePlayer and releasePlayer; null otherwise, which makes a
     * second releasePlayer call do nothing.
     */
    public ExoPlayer player;
    /**
     * May be null when the starter passed no "model" extra; onCreate and onStart both check it.
     */
    public CustomExoPlayerBundle model;
    // Where playback stood when the screen was left, so it resumes there.
    public long playbackPosition;

    /** Views of activity_custom_exo_player. */
    public static final class Binding {
        public final View root;
        public final View videoViewLayout;
        public final PlayerView playerView;
        public final TextView watermark;

        public Binding(View root) {
            this.root = root;
            videoViewLayout = root.findViewById(R.id.video_view_layout);
            playerView = root.findViewById(R.id.player_view);
            watermark = root.findViewById(R.id.watermark);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_custom_exo_player, null, false));
        setContentView(binding.root);
        model = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to an empty title when the bundle or its title is missing.
        getSupportActionBar().setTitle(model == null || AppUtils.isBlank(model.getTitle()) ? "" : model.getTitle());
        fullScreenBtn = findViewById(R.id.fullscreen_button);
        fullScreenBtn.setOnClickListener(new ActionClickListener2(this, 8));
        if (AppConfig.showWaterMarkForVideos()) {
            // The signed-in phone number is drawn over the video as a watermark.
            binding.watermark.setText(loginManager.getPhone());
            binding.watermark.setVisibility(View.VISIBLE);
        }
        if (model == null || AppUtils.isBlank(model.getUrl())) {
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (model != null && !AppUtils.isBlank(model.getUrl())) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Precondition: model and its link are non-blank, as onStart checks before calling this.
     */
    public void initializePlayer() {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // The player is not released here; it stays until onStop.
                Toast.makeText(CustomExoPlayerActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
        player.setMediaSource(AppUtils.buildMediaSource(this, Uri.parse(model.getUrl())));
        // The seek comes before prepare, so loading starts at the saved spot: 0 on the first
        // start, or 42000 ms after stopping there.
        player.seekTo(playbackPosition);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first.
        if (isFullscreen) {
            fullScreenBtn.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    public void releasePlayer() {
        if (player != null) {
            // The position is read before release, since the player cannot be queried once
            // released.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }
}
