/*
 * Shows the list of exams with free classes by placing YoutubeClassCollectionFragment into the
 * fragment container, under a toolbar titled from the "title" extra. The fragment is added only on
 * a fresh start.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.YoutubeClassCollectionFragment;

import com.examo.android.R;

/**
 * The exams that have free (YouTube) classes (home tile 20); hosts YoutubeClassCollectionFragment,
 * whose rows open an exam's classes.
 */
public class YoutubeClassActivity2 extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_class2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment from saved state, and replacing
        // it again would throw away that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, YoutubeClassCollectionFragment.newInstance())
                    .commit();
        }
    }
}
