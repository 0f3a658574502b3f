package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.DownloadsFragment;

import com.examo.android.R;

/**
 * The downloads screen: hosts DownloadsFragment (video and PDF tabs), opened on the tab given by
 * the "tab" extra (0 when absent; the PDF viewers pass 1 after queueing a download).
 */
public class DownloadsActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new DownloadsFragment(getIntent().getIntExtra("tab", 0)))
                    .commit();
        }
    }
}
