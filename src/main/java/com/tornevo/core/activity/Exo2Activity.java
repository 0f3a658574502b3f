package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;

import androidx.activity.g_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.binding.LiveChatBinding;
import app.examo.util.Encryptor;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import timber.log.Timber;

/**
 * Plays a video file stored on the device (extras "path", "title" and "encrypted"). The player and the speed
 * choice are set up by g_2 kind 7, which finishes this screen when the file cannot be played; the
 * fullscreen toggle is ActionClickListener2 kind 11.
 */
public class Exo2Activity extends CheckoutActivity implements Player.Listener, ActionHost {
    public LiveChatBinding binding;
    public ExoPlayer player;
    public String path;
    public boolean isFullscreen;
    public ImageView fullScreenBtn;
    private File playedCopy;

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
        path = getIntent().getStringExtra("path");
        if (getIntent().getBooleanExtra("encrypted", false)) {
            path = decryptedCopy(path);
        }
        // A file on the device has no watch-time limit to show.
        findViewById(R.id.time_left_layout).setVisibility(View.GONE);

        fullScreenBtn = new ImageView(this);
        fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        fullScreenBtn.setOnClickListener(new ActionClickListener2(this, 11));
        PlayerControlView controls = ((PlayerView) binding.playerView).findViewById(R.id.exo_controller);
        if (controls != null) {
            int size = getResources().getDimensionPixelSize(R.dimen.exo_icon_size);
            controls.addView(fullScreenBtn, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        new Handler(Looper.getMainLooper()).post(new g_2(this, 7));
    }

    /**
     * A download the app encrypted plays from a decrypted copy in the cache, so the saved file stays
     * encrypted; the copy is removed with the screen. Without a copy the player gets the file as it is.
     */
    private String decryptedCopy(String saved) {
        playedCopy = new File(getCacheDir(), "video_view.mp4");
        try {
            Files.copy(new File(saved).toPath(), playedCopy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Encryptor.getInstance().decrypt(playedCopy, Encryptor.DEFAULT_PASSWORD);
            return playedCopy.getPath();
        } catch (IOException | GeneralSecurityException e) {
            Timber.d(e, "Cannot decrypt %s", saved);
            playedCopy.delete();
            return saved;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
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
        if (player != null) {
            player.release();
            player = null;
        }
        if (playedCopy != null) {
            playedCopy.delete();
        }
        super.onDestroy();
    }
}
