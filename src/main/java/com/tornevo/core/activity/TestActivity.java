package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.adapter.OptionAdapter;
import app.adapter.TestGridAdapter;
import app.callback.QuestionListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.TestFragmentRemover;
import app.listeners.TestTabListener;
import app.listeners.TestTabSelectedListener;
import app.listeners.ViewClickDispatcher;
import app.ui.TestAttemptListFragment;
import app.ui.TestListFragment;
import app.ui.TestOverviewFragment;
import app.config.AppConfig;
import app.ui.TestSolutionFragment;
import app.ui.TopScorersFragment;
import util.AppUtils;

/**
 * Takes a test: the test picked in the test list (TestViewModel), in the mode TestSeriesViewModel
 * keeps (1 a new attempt, 2 resuming a kept attempt, 3 its result). The paper is loaded by
 * sections; the sections are tabs (grouped under part tabs when the test has parts) and one
 * question shows at a time, with its options, a mark-for-review star, the question palette, the
 * test timer (which can be paused) and the time spent on each question. Submitting, or the timer
 * running out, ends the attempt and opens its result.
 */
public final class TestActivity extends CheckoutActivity implements ActionHost, QuestionListener {
    public TestViewModel testViewModel;
    // Answers go through the view model, which also enforces a section's limit of questions to
    // attempt.
    public TestViewModel quizManager;
    public int testMode;
    public boolean isQuiz;
    public boolean isDeepLink;

    public TabLayout tabLayout;
    public TabLayout partTabLayout;
    public boolean hasParts;
    public List<String> partTitles = new ArrayList<>();
    // Section tab index of the first section of each part, by part title.
    public Map<String, Integer> tabIndexes = new HashMap<>();
    // Section tab last shown under each part title.
    public Map<String, Integer> partTabPositions = new LinkedHashMap<>();

    public TestQuestionModel currentQuestion;
    public int currentQuestionIndex;
    // The question a tab change should open (0 for a tab the user picks).
    public int pendingQuestionIndex;
    public int questionCount;
    // Seconds spent on the question on screen during this visit.
    public long timeConsumed;
    public CountDownTimer questionTimer;

    public CountDownTimer countDownTimer;
    public boolean isTimerRunning;
    public long remainingMillis;
    public TextView timerText;
    public ImageView playPauseButton;

    public View contentView;
    public View loadingView;
    public TextView infoText;
    public TextView questionNumberText;
    public TextView questionText;
    public RecyclerView optionsList;
    public ImageView markButton;
    public RecyclerView paletteList;
    public TestGridAdapter paletteAdapter;
    public View timerLayout;
    public View bottomBar;
    // Shown when the test cannot be loaded; its retry loads it again.
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        quizManager = testViewModel;
        testMode = new ViewModelProvider(this).get(TestSeriesViewModel.class).getTestMode();
        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);
        isDeepLink = getIntent().getBooleanExtra("isdeeplink", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        getSupportActionBar().setTitle(test == null ? "" : test.getTitle());

        tabLayout = findViewById(R.id.section_tabs);
        partTabLayout = findViewById(R.id.part_tabs);
        timerLayout = findViewById(R.id.timer_layout);
        timerText = findViewById(R.id.timer_text);
        playPauseButton = findViewById(R.id.play_pause);
        bottomBar = findViewById(R.id.bottom_bar);
        contentView = findViewById(R.id.test_content);
        loadingView = findViewById(R.id.loading_view);
        infoText = findViewById(R.id.test_info_text);
        questionNumberText = findViewById(R.id.question_number);
        questionText = findViewById(R.id.question_text);
        optionsList = findViewById(R.id.options_list);
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        markButton = findViewById(R.id.mark_button);
        paletteList = findViewById(R.id.palette_list);
        paletteList.setLayoutManager(new GridLayoutManager(this, 5));

        playPauseButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 28));
        markButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 23));
        findViewById(R.id.previous_button).setOnClickListener(v -> previousQuestion());
        findViewById(R.id.next_button).setOnClickListener(v -> nextQuestion());
        findViewById(R.id.clear_button).setOnClickListener(v -> clearResponse());
        findViewById(R.id.palette_button).setOnClickListener(v -> onSectionClick());
        findViewById(R.id.submit_button).setOnClickListener(v -> confirmSubmit());
        // The dispatcher lays the question out and hides the panel; the clock starts with it.
        findViewById(R.id.start_button).setOnClickListener(v -> {
            new ViewClickDispatcher(this, 29).onClick(v);
            startTest();
        });
        // Listeners run last-added first: the question left is kept and the question index for the
        // new section is set before TestTabListener opens it.
        tabLayout.addOnTabSelectedListener(new TestTabListener(this));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                leaveQuestion();
                currentQuestionIndex = pendingQuestionIndex;
                pendingQuestionIndex = 0;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        partTabLayout.addOnTabSelectedListener(new TestTabSelectedListener(this));

        if (AppUtils.isNetworkConnected(this)) {
            loadTest();
        } else {
            // Offline, the list page shows the no-internet message; pulling or tapping it reloads.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.test_fragment_container, new TestListFragment(), "TEST_LIST")
                    .commit();
        }
    }

    private void loadTest() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage(isQuiz ? "Loading Quiz..." : "Loading Test...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        testViewModel.fetchTestSection(this);
    }

    /** From the list page shown while the test could not load. */
    public void reloadTest() {
        loadTest();
    }

    /**
     * The paper is loaded. A result opens its overview; an attempt gets its section (and part) tabs
     * and then the start panel, or goes straight on when an attempt is resumed.
     */
    public void onTestLoaded() {
        dismissProgress();
        if (testMode == 3) {
            getSupportActionBar().setTitle("Result");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.test_fragment_container, new TestOverviewFragment(testViewModel.getOverview()), "TEST_RESULT")
                    .commit();
            return;
        }
        // The list page shown while offline goes once the paper is there.
        new Handler(Looper.getMainLooper()).post(new TestFragmentRemover(this));
        List<String> sectionTitles = testViewModel.getSectionTitles();
        List<String> sectionParts = testViewModel.getSectionPartTitles();
        partTitles = new ArrayList<>();
        tabIndexes.clear();
        for (int i = 0; i < sectionParts.size(); i++) {
            String part = sectionParts.get(i);
            if (!AppUtils.isBlank(part) && !tabIndexes.containsKey(part)) {
                partTitles.add(part);
                tabIndexes.put(part, i);
            }
        }
        hasParts = !partTitles.isEmpty();
        for (String part : partTitles) {
            partTabLayout.addTab(partTabLayout.newTab().setText(part), false);
        }
        partTabLayout.setVisibility(hasParts ? View.VISIBLE : View.GONE);
        for (String title : sectionTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.setVisibility(sectionTitles.size() > 1 ? View.VISIBLE : View.GONE);
        remainingMillis = testViewModel.getRemainingTime();
        showTimer(remainingMillis);
        timerLayout.setVisibility(View.VISIBLE);
        if (testMode == 2) {
            contentView.setVisibility(View.VISIBLE);
            startTest();
        } else {
            infoText.setText(String.format(Locale.getDefault(), "%s\n%d sections\n%s",
                    getSupportActionBar().getTitle(), sectionTitles.size(), formatTime(remainingMillis)));
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** The paper could not be loaded: retry or close. */
    public void onTestLoadFailed(String message) {
        dismissProgress();
        loadingDialog = new AlertDialog.Builder(this)
                .setMessage(AppUtils.isBlank(message) ? getResources().getString(R.string.no_data_available) : message)
                .setCancelable(false)
                .setPositiveButton("Retry", null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish())
                .create();
        loadingDialog.show();
        ((AlertDialog) loadingDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(this, 27));
    }

    // The attempt begins: the first section opens and the clock runs.
    private void startTest() {
        contentView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        pendingQuestionIndex = 0;
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
        }
        startTimer();
    }

    /** Shows a question of the current section (index of count), as the view model hands it over. */
    public void showQuestion(TestQuestionModel question, int index, int count) {
        currentQuestion = question;
        currentQuestionIndex = index;
        questionCount = count;
        questionNumberText.setText(String.format(Locale.getDefault(), "Q. %d / %d", index + 1, count));
        String directive = question.getDirective();
        String text = (AppUtils.isBlank(directive) ? "" : directive + "<br/>") + (AppUtils.isBlank(question.getQuestion()) ? "" : question.getQuestion());
        questionText.setText(Html.fromHtml(text));
        optionsList.setAdapter(new OptionAdapter(this, question));
        markButton.setImageDrawable(getResources().getDrawable(question.getState() == 3 ? R.drawable.ic_star_filled : R.drawable.ic_star_outline));
        if (question.getState() == 0) {
            setQuestionState(1);
        } else {
            refreshPalette();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        timeConsumed = 0;
        questionTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeConsumed++;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /** 1 seen, 2 answered, 3 marked for review. */
    public void setQuestionState(int state) {
        if (currentQuestion == null) {
            return;
        }
        currentQuestion.setState(state);
        testViewModel.updateQuestionState(currentQuestion.getQuestionNumber(), state);
        refreshPalette();
    }

    // Before another question opens: the time spent is kept and the state follows the answer,
    // unless the question is marked for review.
    private void leaveQuestion() {
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (currentQuestion == null) {
            return;
        }
        testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed);
        timeConsumed = 0;
        if (currentQuestion.getState() != 3) {
            setQuestionState(hasAnswer(currentQuestion) ? 2 : 1);
        }
    }

    private static boolean hasAnswer(TestQuestionModel question) {
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            if (option.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void nextQuestion() {
        if (currentQuestion == null) {
            return;
        }
        if (currentQuestionIndex + 1 < questionCount) {
            leaveQuestion();
            testViewModel.getCurrentQuestion(currentQuestionIndex + 1);
            return;
        }
        // The last question of a section goes on to the next section that is open, if any.
        for (int tab = tabLayout.getSelectedTabPosition() + 1; tab < tabLayout.getTabCount(); tab++) {
            if (!testViewModel.isCurrentTabDisabled(tab)) {
                pendingQuestionIndex = 0;
                tabLayout.getTabAt(tab).select();
                return;
            }
        }
        confirmSubmit();
    }

    public void previousQuestion() {
        if (currentQuestion == null || currentQuestionIndex == 0) {
            return;
        }
        leaveQuestion();
        testViewModel.getCurrentQuestion(currentQuestionIndex - 1);
    }

    // Clears the chosen options of the question on screen.
    private void clearResponse() {
        if (currentQuestion == null) {
            return;
        }
        for (TestOptionModel option : currentQuestion.getTestOptionModelArrayList()) {
            if (option.isSelected()) {
                quizManager.updateOptionState(currentQuestion.getQuestionNumber(), option.getOptionNumber(), false);
                option.setSelected(false);
            }
        }
        optionsList.setAdapter(new OptionAdapter(this, currentQuestion));
        if (currentQuestion.getState() != 3) {
            setQuestionState(1);
        }
    }

    /**
     * A question picked in the palette (number is its 1-based place in the palette). A question of
     * another section switches the section tab first.
     */
    public void openQuestion(String sectionId, String questionId, int number) {
        paletteList.setVisibility(View.GONE);
        int section = testViewModel.getSectionIndex(sectionId);
        if (section >= 0 && section != tabLayout.getSelectedTabPosition()) {
            pendingQuestionIndex = number - 1;
            tabLayout.getTabAt(section).select();
            return;
        }
        leaveQuestion();
        testViewModel.getCurrentQuestion(number - 1);
    }

    /** The section's question palette opens or closes. */
    public void onSectionClick() {
        if (paletteList.getVisibility() == View.VISIBLE) {
            paletteList.setVisibility(View.GONE);
            return;
        }
        refreshPalette();
        paletteList.setVisibility(View.VISIBLE);
    }

    private void refreshPalette() {
        paletteAdapter = new TestGridAdapter(testViewModel.getNavList(), this);
        paletteList.setAdapter(paletteAdapter);
    }

    /** The test clock counts down from the time left; at zero the test is submitted. */
    public void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isTimerRunning = true;
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                showTimer(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                showTimer(0);
                isTimerRunning = false;
                Toast.makeText(TestActivity.this, "Time is up", Toast.LENGTH_SHORT).show();
                submitTest();
            }
        }.start();
    }

    private void showTimer(long millis) {
        timerText.setText(formatTime(millis));
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    private void confirmSubmit() {
        new AlertDialog.Builder(this)
                .setMessage(isQuiz ? "Submit the quiz?" : "Submit the test?")
                .setPositiveButton("Submit", (d, which) -> submitTest())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void submitTest() {
        leaveQuestion();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isTimerRunning = false;
        testViewModel.saveRemainingTime(remainingMillis);
        showProgress();
        testViewModel.submitTest(this);
    }

    /** The attempt was sent: its result opens. */
    public void onTestSubmitted() {
        dismissProgress();
        new ViewModelProvider(this).get(TestSeriesViewModel.class).setTestMode(3);
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("isQuizTestSeries", isQuiz);
        startActivity(intent);
        finish();
    }

    public void onSubmitFailed(String message) {
        dismissProgress();
        Toast.makeText(this, AppUtils.isBlank(message) ? getResources().getString(R.string.server_not_responding) : message,
                Toast.LENGTH_SHORT).show();
        if (remainingMillis > 0) {
            startTimer();
        }
        if (currentQuestion != null) {
            testViewModel.getCurrentQuestion(currentQuestionIndex);
        }
    }

    // The attempt is kept when the screen goes away, so it can be resumed (mode 2).
    @Override
    public void onPause() {
        super.onPause();
        if (currentQuestion != null && testMode != 3) {
            leaveQuestion();
            testViewModel.saveRemainingTime(remainingMillis);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentQuestion != null && testMode != 3) {
            testViewModel.getCurrentQuestion(currentQuestionIndex);
        }
    }

    // The result offers the review of the attempt by section with each question's solution, and
    // the test's top scorers (get/get_top_test_scorers) where the platform enables them.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (testMode == 3) {
            menu.add(Menu.NONE, R.id.view_solution, Menu.NONE, "Solutions").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (testMode == 3 && AppConfig.isTopScorersEnabled()) {
            menu.add(Menu.NONE, R.id.top_scorers, Menu.NONE, "Top Scorers");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        if (item.getItemId() == R.id.view_solution) {
            testViewModel.fetchTestSolutions(this);
            return true;
        }
        if (item.getItemId() != R.id.top_scorers || test == null) {
            return super.onOptionsItemSelected(item);
        }
        showResultPage(new TopScorersFragment(test.getId()), "TOP_SCORERS");
        return true;
    }

    private void showResultPage(Fragment page, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.test_fragment_container, page, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** The solutions are there: the attempt's questions by section, each opening its solution. */
    public void showReview() {
        showResultPage(new TestAttemptListFragment(testViewModel.getAttemptBySection(), null, this,
                testViewModel.getSectionQuestionCounts()), "TEST_REVIEW");
    }

    /** A question's full solution, with the questions of its section to step through. */
    @Override
    public void onQuestionSelected(TestQuestionModel question, List<TestQuestionModel> questions, int position) {
        ArrayList<TestQuestionSolutionModel> solutions = testViewModel.getSolutions(questions);
        showResultPage(new TestSolutionFragment(question, solutions.get(position), questions, position, solutions), "TEST_SOLUTION");
    }

    @Override
    public void onBackPressed() {
        if (paletteList.getVisibility() == View.VISIBLE) {
            paletteList.setVisibility(View.GONE);
            return;
        }
        // A page of the result (review, solution, top scorers) goes back to the one before it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (isDeepLink) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        super.onDestroy();
    }
}
