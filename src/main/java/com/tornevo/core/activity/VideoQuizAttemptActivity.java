package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.QuizFragmentListener;
import app.listeners.CheckoutActivity;
import app.ui.OverviewFragment;
import app.ui.QuizFragment;

import com.google.gson.Gson;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Attempts the quiz attached to a lecture (extra "quizTitleModel"): hosts QuizFragment, which
 * opens the quiz's overview in the same container when it is submitted. With the extra
 * "showResult" it shows the overview of the user's last attempt instead.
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
        if (savedInstanceState == null && getIntent().getBooleanExtra("showResult", false)) {
            showResult();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new QuizFragment(quizTitleModel, R.id.fragment_container, false))
                    .commit();
        }
    }

    /** The quiz's questions (get/quizquestion) with the answers kept when the last attempt was sent, as its overview. */
    public void showResult() {
        showProgress();
        new ViewModelProvider(this).get(QuizMainViewModel.class).getQuizQuestions(0, Integer.parseInt(quizTitleModel.getId()), new QuizFragmentListener() {
            @Override
            public void loadQuestions(List<? extends QuizQuestionsModel> quizQuestions) {
                dismissProgress();
                List<QuizQuestionsModel> questions = new ArrayList<>(quizQuestions);
                QuizLiveViewModel attempt = new ViewModelProvider(VideoQuizAttemptActivity.this).get(QuizLiveViewModel.class);
                attempt.restoreAttempt(prefs.getString(QuizMainViewModel.QUIZ_RESPONSE + quizTitleModel.getId(), "[]"), questions);
                attempt.processSolutionResponse(null);
                // View solutions reads the questions from here, as after a submitted attempt.
                prefs.edit().putString("CURRENT_QUIZ_DATA", new Gson().toJson(questions)).apply();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new OverviewFragment(quizTitleModel,
                        questions.size(), false, R.id.fragment_container, attempt.attemptResponses)).commitAllowingStateLoss();
            }

            @Override
            public void submitQuiz(QuizSolutionModel quizSolutionModel) {
            }
        });
    }
}
