package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ui.LiveVideosFragment;
import app.listeners.CheckoutActivity;

import com.examo.android.R;

/**
 * Exam special videos (get/examspecialv2) of LiveVideosFragment; a video opens in the YouTube player.
 */
public final class EPSpecialWatchActivity extends CheckoutActivity {
    // Request code of the storage permission request (ViewClickDispatcher kind 6).
    public final int permissionRequestCode = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Exam Special");
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new LiveVideosFragment(), "LiveVideosFragment")
                    .commit();
        }
    }
}
