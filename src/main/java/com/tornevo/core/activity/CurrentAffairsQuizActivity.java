package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.QuizListFragment;
import util.AppUtils;

/**
 * Current-affairs quiz (CURRENT_AFFAIRS_QUIZ tile): the current-affairs quizzes of
 * QuizListFragment; a quiz opens over the list in cf_fragment_container.
 */
public final class CurrentAffairsQuizActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screens pass the tile's title; the other starters pass none.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Current Affairs Quiz" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cf_fragment_container, new QuizListFragment(R.id.cf_fragment_container))
                    .commit();
        }
    }

    /** A quiz or its result opened over the list closes first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }
}
