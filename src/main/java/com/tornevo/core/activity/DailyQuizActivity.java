package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.QuizCategoryFragment;
import util.AppUtils;

/**
 * Daily quiz (home tile 7, DAILY_QUIZ tile): quizzes by exam in QuizCategoryFragment. A quiz opens
 * in the same container, dq_fragment_container, where QuizListFragment puts it.
 */
public final class DailyQuizActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screens pass the tile's title; the other starters pass none.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Daily Quiz" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dq_fragment_container, new QuizCategoryFragment(title))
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
