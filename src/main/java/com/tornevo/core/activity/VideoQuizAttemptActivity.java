package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.QuizFragment;

import com.tornevo.core.model.QuizTitleModel;
import com.examo.android.R;

/**
 * Attempts the quiz attached to a lecture (extra "quizTitleModel"): hosts QuizFragment, which
 * opens the quiz's overview in the same container when it is submitted.
 */
public class VideoQuizAttemptActivity extends CheckoutActivity {
    public QuizTitleModel quizTitleModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quiz_attempt);
        quizTitleModel = (QuizTitleModel) getIntent().getSerializableExtra("quizTitleModel");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(quizTitleModel != null && quizTitleModel.getExam() != null ? quizTitleModel.getExam() : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without a quiz there is nothing to attempt.
        if (quizTitleModel == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new QuizFragment(quizTitleModel, R.id.fragment_container, false))
                    .commit();
        }
    }
}
