/*
 * Plays the intent's "url" extra in an ExoPlayer attached to the layout's player view, and shows
 * the "title" extra in the toolbar. onCreate either ends the screen early on a blank url, or
 * builds and starts the player, adds a fullscreen button to the player's control bar and wires a
 * speed spinner to the player's playback parameters. The player field is shared with onPause,
 * which pauses it, and with onDestroy, which releases it and clears the field.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.binding.LiveChatBinding;
import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;
import util.AppUtils;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

/**
 * Plays a video stream (extras "url" and "title") with ExoPlayer: a fullscreen toggle in the
 * player's controls (ViewClickDispatcher kind 9) and a playback speed choice below the player.
 */
public class ExoActivity extends CheckoutActivity {
    public LiveChatBinding binding;
    public ExoPlayer player;
    public String url;
    public boolean isFullscreen;
    public ImageView fullscreenButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        url = getIntent().getStringExtra("url");
        // A blank url ends the screen before any player is built, so player stays null; onPause
        // and onDestroy check for that.
        if (AppUtils.isBlank(url)) {
            Toast.makeText(this, getResources().getString(R.string.server_not_responding), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // This screen has no watch-time limit to show.
        findViewById(R.id.time_left_layout).setVisibility(View.GONE);
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) binding.playerView).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        // Playback starts by itself once prepare has buffered enough, with no tap needed.
        player.setPlayWhenReady(true);

        fullscreenButton = new ImageView(this);
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        // The button is built in code rather than taken from the layout, and its click goes to a
        // dispatcher constructed with this activity.
        fullscreenButton.setOnClickListener(new ViewClickDispatcher(this, 9));
        PlayerControlView controls = getPlaybackControls();
        // With no controller found, the button is still created with its listener but is never
        // attached, so it never shows.
        if (controls != null) {
            int size = getResources().getDimensionPixelSize(R.dimen.exo_icon_size);
            // The button is a square of the standard control icon size, placed in the top end
            // corner of the controls.
            controls.addView(fullscreenButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        List<String> speeds = AppUtils.getPlaybackSpeeds();
        MaterialSpinner spinner = findViewById(R.id.spinner);
        spinner.setItems(speeds);
        // Index 1 is normal speed.
        spinner.setSelectedIndex(1);
        // Each item is parsed up to its 'x'. For "1.5x", 'x' is at index 3, so substring(0, 3)
        // gives "1.5" and the speed becomes 1.5f, with pitch left at its default.
        spinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) ->
                player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(item.substring(0, item.indexOf('x'))))));
    }

    // The player's control bar; null when the player view has no controller.
    public PlayerControlView getPlaybackControls() {
        // The search runs only inside the player view, so a view with the same id elsewhere in the
        // layout is not returned.
        return ((PlayerView) binding.playerView).findViewById(R.id.exo_controller);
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
        // The field is cleared after release, so the same player is never paused or released a
        // second time.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
