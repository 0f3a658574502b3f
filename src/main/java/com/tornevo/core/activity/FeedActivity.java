package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.FeedFragment;

/** The feed of posts and polls of all courses. */
public final class FeedActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.feed_tab_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // Arguments with no course: the fragment loads the feed of no particular course.
            FeedFragment feed = new FeedFragment();
            feed.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, feed).commit();
        }
    }
}
