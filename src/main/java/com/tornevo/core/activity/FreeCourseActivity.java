package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.YoutubeClassFragment;

import com.examo.android.R;

/**
 * The free classes of one exam (extras examid and examName), shown by YoutubeClassFragment: the live
 * and upcoming classes (FreeClassFragment) and the recorded ones by subject (StudyCourseFragment2).
 */
public class FreeCourseActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("examName"));
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("examid", getIntent().getStringExtra("examid"));
            arguments.putString("examName", getIntent().getStringExtra("examName"));
            YoutubeClassFragment fragment = new YoutubeClassFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** A class's study page opened over the classes closes first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }
}
