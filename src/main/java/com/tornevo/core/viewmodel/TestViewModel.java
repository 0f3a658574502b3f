package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestNavModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.adapter.TopScorerAdapter;
import app.callback.TestRankListener;
import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.TopScorersFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * A test: the test picked (SELECTED_TEST_TITLE, kept by the test list), its sections, the attempt
 * being taken (answers, question states, time spent, time left), its submission and result, the
 * user's rank and the top scorers.
 * <p>
 * The attempt is kept as TEST_PAPER_{test id} whenever the test screen goes away, so it can be
 * resumed (test mode 2); once submitted it is kept as completed and its result is worked out from
 * it (mode 3). The sections chosen before a first attempt are kept as SELECTED_TEST_SECTIONS.
 */
public class TestViewModel extends AndroidViewModel {
    static final String SELECTED_TEST_SECTIONS = "SELECTED_TEST_SECTIONS";

    private TestTitleModel test;
    private TestPaperModel paper;
    private List<TestSectionServerModel> sections = new ArrayList<>();
    private int currentSection;
    private TestActivity activity;
    private List<TestQuestionSolutionModel> solutions = new ArrayList<>();

    public TestViewModel(@NonNull Application application) {
        super(application);
    }

    public TestTitleModel getSelectedTestTitle() {
        String json = AppUtils.getAppPreferences(getApplication()).getString(TestSeriesViewModel.SELECTED_TEST_TITLE, "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, TestTitleModel.class);
    }

    /** The user's rank for this score in the selected test (get/get_test_rankv2). */
    public void getTestRank(final TestRankListener listener, double score) {
        TestTitleModel test = getSelectedTestTitle();
        if (test == null) {
            return;
        }
        int testId;
        try {
            testId = Integer.parseInt(test.getId());
        } catch (NumberFormatException e) {
            return;
        }
        ApiClient.getInstance().getApi().fetchTestRankV2(testId, UserSession.getInstance().getUserId(), score, test.getTestSeriesId())
                .enqueue(Reply.of(listener, null, body -> body.getData() != null, body -> listener.showRank(body.getData()), null, null));
    }

    /**
     * The top scorers of a test (get/get_top_test_scorers), kept under TOP_SCORERS_LIST and listed
     * on the screen; the empty layout stays when there are none.
     */
    public void fetchTopScorers(String testId, final TopScorersFragment fragment) {
        int id;
        try {
            id = Integer.parseInt(testId);
        } catch (NumberFormatException e) {
            return;
        }
        ApiClient.getInstance().getApi().fetchTopTestScorers(id).enqueue(Reply.of(fragment, null,
                body -> !AppUtils.isEmptyList(body.getData()), body -> {
                    List<TopScorerItem> scorers = body.getData();
                    AppUtils.getAppPreferences(getApplication()).edit()
                            .putString("TOP_SCORERS_LIST", new Gson().toJson(scorers)).apply();
                    if (fragment.getContext() == null) {
                        return;
                    }
                    fragment.scorersAdapter = new TopScorerAdapter(fragment.getContext(), scorers);
                    fragment.scorersList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    fragment.scorersList.setAdapter(fragment.scorersAdapter);
                    fragment.scorersList.setVisibility(View.VISIBLE);
                    fragment.noItemsLayout.setVisibility(View.GONE);
                }, null, null));
    }

    // ---- the attempt ----

    /**
     * Loads the test for the test screen: the kept attempt to resume or to show the result of, or
     * else the paper (from the test's question url) for a new attempt, limited to the sections
     * chosen when the test asks for a choice.
     */
    public void fetchTestSection(final TestActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && this.activity == activity) {
                this.activity = null;
            }
        });
        test = getSelectedTestTitle();
        if (test == null) {
            activity.onTestLoadFailed(null);
            return;
        }
        if (activity.testMode == 2 || activity.testMode == 3) {
            String json = AppUtils.getAppPreferences(getApplication()).getString(TestSeriesViewModel.TEST_PAPER + test.getId(), "");
            TestPaperModel kept = AppUtils.isBlank(json) ? null : new Gson().fromJson(json, TestPaperModel.class);
            if (kept == null || kept.getSections() == null) {
                activity.onTestLoadFailed(null);
                return;
            }
            setPaper(kept);
            activity.onTestLoaded();
            return;
        }
        if (AppUtils.isBlank(test.getTestQuestionUrl())) {
            activity.onTestLoadFailed(null);
            return;
        }
        ApiClient.getInstance().getApi().fetchTestPaper(test.getTestQuestionUrl()).enqueue(Reply.of(activity, null,
                body -> body.getSections() != null, fresh -> {
                    fresh.setCompleted(false);
                    fresh.setSections(chosenSections(fresh.getSections()));
                    fresh.setRemainingTime(fresh.getDuration() * 60 * 1000);
                    numberQuestions(fresh);
                    setPaper(fresh);
                    activity.onTestLoaded();
                }, body -> activity.onTestLoadFailed(null),
                () -> activity.onTestLoadFailed(getApplication().getString(R.string.server_not_responding))));
    }

    private void setPaper(TestPaperModel paper) {
        this.paper = paper;
        sections = paper.getSections();
        currentSection = 0;
    }

    // With a section choice, only the chosen sections (by id) are taken.
    private List<TestSectionServerModel> chosenSections(List<TestSectionServerModel> all) {
        if (!"1".equals(test.getShowSectionSelector())) {
            return all;
        }
        String json = AppUtils.getAppPreferences(getApplication()).getString(SELECTED_TEST_SECTIONS, "");
        List<TestSectionServerModel> chosen = AppUtils.isBlank(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<TestSectionServerModel>>() {
                }.getType());
        if (AppUtils.isEmptyList(chosen)) {
            return all;
        }
        Set<String> ids = new HashSet<>();
        for (TestSectionServerModel section : chosen) {
            ids.add(section.getId());
        }
        List<TestSectionServerModel> kept = new ArrayList<>();
        for (TestSectionServerModel section : all) {
            if (ids.contains(section.getId())) {
                kept.add(section);
            }
        }
        return kept;
    }

    // Questions are numbered through the whole paper (the key every update uses), options 1, 2, ...
    private static void numberQuestions(TestPaperModel paper) {
        int number = 1;
        for (TestSectionServerModel section : paper.getSections()) {
            for (TestQuestionModel question : questions(section)) {
                question.setQuestionNumber(number++);
                List<TestOptionModel> options = question.getTestOptionModelArrayList();
                for (int i = 0; options != null && i < options.size(); i++) {
                    options.get(i).setOptionNumber(i + 1);
                }
            }
        }
    }

    private static List<TestQuestionModel> questions(TestSectionServerModel section) {
        return section.getQuestions() != null ? section.getQuestions() : new ArrayList<>();
    }

    public List<String> getSectionTitles() {
        List<String> titles = new ArrayList<>();
        for (TestSectionServerModel section : sections) {
            titles.add(section.getSectionTitle());
        }
        return titles;
    }

    /** The part of each section, in section order (blank when the test has no parts). */
    public List<String> getSectionPartTitles() {
        List<String> parts = new ArrayList<>();
        for (TestSectionServerModel section : sections) {
            parts.add(section.getPartTitle());
        }
        return parts;
    }

    /** The section tab on screen. */
    public void setCurrentTestSectionId(int position) {
        if (position >= 0 && position < sections.size()) {
            currentSection = position;
        }
    }

    public TestSectionServerModel getSelectedTestSection() {
        return sections.isEmpty() ? null : sections.get(currentSection);
    }

    public int getSectionIndex(String sectionId) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getId() != null && sections.get(i).getId().equals(sectionId)) {
                return i;
            }
        }
        return -1;
    }

    /** A section without questions has nothing to open. */
    public boolean isCurrentTabDisabled(int position) {
        return position < 0 || position >= sections.size() || questions(sections.get(position)).isEmpty();
    }

    /**
     * Shows the question at that place in the current section (kept within the section). The
     * screen gets a copy: what it changes on it reaches the attempt only through the update calls.
     */
    public void getCurrentQuestion(int index) {
        TestSectionServerModel section = getSelectedTestSection();
        if (activity == null || section == null || questions(section).isEmpty()) {
            return;
        }
        List<TestQuestionModel> list = questions(section);
        int position = Math.max(0, Math.min(index, list.size() - 1));
        Gson gson = new Gson();
        TestQuestionModel copy = gson.fromJson(gson.toJson(list.get(position)), TestQuestionModel.class);
        activity.showQuestion(copy, position, list.size());
    }

    /** The palette of the current section. */
    public List<TestNavModel> getNavList() {
        List<TestNavModel> list = new ArrayList<>();
        TestSectionServerModel section = getSelectedTestSection();
        if (section != null) {
            for (TestQuestionModel question : questions(section)) {
                list.add(new TestNavModel(section.getId(), question.getQuestionId(), question.getQuestion(), question.getState()));
            }
        }
        return list;
    }

    private TestQuestionModel findQuestion(int questionNumber) {
        for (TestSectionServerModel section : sections) {
            for (TestQuestionModel question : questions(section)) {
                if (question.getQuestionNumber() == questionNumber) {
                    return question;
                }
            }
        }
        return null;
    }

    private TestSectionServerModel sectionOf(int questionNumber) {
        for (TestSectionServerModel section : sections) {
            for (TestQuestionModel question : questions(section)) {
                if (question.getQuestionNumber() == questionNumber) {
                    return section;
                }
            }
        }
        return null;
    }

    public void updateQuestionState(int questionNumber, int state) {
        TestQuestionModel question = findQuestion(questionNumber);
        if (question != null) {
            question.setState(state);
        }
    }

    /** Adds the seconds of one visit to the time spent on the question. */
    public void updateQuestionTimeConsumed(int questionNumber, long seconds) {
        TestQuestionModel question = findQuestion(questionNumber);
        if (question != null) {
            question.setTimeConsumed(question.getTimeConsumed() + seconds);
        }
    }

    /** Chooses or clears an option; choosing the option of a one-answer question clears the others. */
    public void updateOptionState(int questionNumber, int optionNumber, boolean selected) {
        TestQuestionModel question = findQuestion(questionNumber);
        if (question == null || question.getTestOptionModelArrayList() == null) {
            return;
        }
        for (TestOptionModel option : question.getTestOptionModelArrayList()) {
            if (option.getOptionNumber() == optionNumber) {
                option.setSelected(selected);
            } else if (selected && "1".equals(question.getQuestionType())) {
                option.setSelected(false);
            }
        }
    }

    /**
     * True when the question may not be answered: its section allows only so many questions to be
     * attempted, that many are answered already and this one is not among them.
     */
    public boolean checkMaxQuestionCount(int questionNumber) {
        TestSectionServerModel section = sectionOf(questionNumber);
        int max = section == null ? 0 : parseInt(section.getMaxQuestions());
        if (max <= 0 || isAnswered(findQuestion(questionNumber))) {
            return false;
        }
        int answered = 0;
        for (TestQuestionModel question : questions(section)) {
            if (isAnswered(question)) {
                answered++;
            }
        }
        if (answered >= max) {
            Toast.makeText(getApplication(), "Only " + max + " questions of this section can be attempted", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private static boolean isAnswered(TestQuestionModel question) {
        return !selectedOptions(question).isEmpty();
    }

    private static Set<Integer> selectedOptions(TestQuestionModel question) {
        Set<Integer> selected = new HashSet<>();
        if (question != null && question.getTestOptionModelArrayList() != null) {
            for (TestOptionModel option : question.getTestOptionModelArrayList()) {
                if (option.isSelected()) {
                    selected.add(option.getOptionNumber());
                }
            }
        }
        return selected;
    }

    // The answer is the right options' numbers, comma-separated.
    private static boolean isCorrect(TestQuestionModel question) {
        Set<Integer> answer = new HashSet<>();
        if (question.getAnswer() != null) {
            for (String part : question.getAnswer().split(",")) {
                int number = parseInt(part.trim());
                if (number > 0) {
                    answer.add(number);
                }
            }
        }
        return !answer.isEmpty() && answer.equals(selectedOptions(question));
    }

    public long getRemainingTime() {
        return paper == null ? 0 : paper.getRemainingTime();
    }

    /** Keeps the attempt with the time left, so it can be resumed. */
    public void saveRemainingTime(long remainingMillis) {
        if (paper == null || test == null) {
            return;
        }
        paper.setRemainingTime(remainingMillis);
        keepPaper();
    }

    private void keepPaper() {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString(TestSeriesViewModel.TEST_PAPER + test.getId(), new Gson().toJson(paper)).apply();
    }

    /** Sends the attempt with its score (Test_Series/end_test_attemptv4); sent, it is kept as completed. */
    public void submitTest(final TestActivity activity) {
        if (paper == null || test == null) {
            activity.onSubmitFailed(null);
            return;
        }
        OverviewEntity overview = getOverview();
        // The attempt goes out as completed; it stays so here only once the server has it.
        paper.setCompleted(true);
        UpdateTestAttemptRequestModel body = new UpdateTestAttemptRequestModel(test.getId(),
                UserSession.getInstance().getUserId(), overview.score, overview.total, paper);
        ApiClient.getInstance().getApi().endTestAttempt(body).enqueue(new Callback<TestAttemptServerResponseModel>() {
            @Override
            public void onResponse(Call<TestAttemptServerResponseModel> call, Response<TestAttemptServerResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    keepPaper();
                    activity.onTestSubmitted();
                    return;
                }
                paper.setCompleted(false);
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                } else {
                    activity.onSubmitFailed(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<TestAttemptServerResponseModel> call, Throwable t) {
                Timber.d("submitTest: %s", t.getMessage());
                paper.setCompleted(false);
                activity.onSubmitFailed(null);
            }
        });
    }

    /**
     * The result of the attempt: right, wrong and unanswered questions with the seconds spent on
     * each kind, in total and per section, and the score (right answers earn the section's marks,
     * wrong ones lose its negative marks) out of the marks of all questions.
     */
    public OverviewEntity getOverview() {
        OverviewEntity overview = new OverviewEntity();
        overview.sectionOverviewEntityArrayList = new ArrayList<>();
        for (TestSectionServerModel section : sections) {
            double marks = parseDouble(section.getCorrectMarks(), 1);
            double negative = parseDouble(section.getNegativeMarks(), 0);
            SectionOverviewEntity result = new SectionOverviewEntity();
            result.sectionName = section.getSectionTitle();
            for (TestQuestionModel question : questions(section)) {
                long time = question.getTimeConsumed();
                result.totalTimeConsumed += time;
                overview.total += marks;
                if (!isAnswered(question)) {
                    result.unattempted++;
                    result.unAttemptedAnswerTimeConsumed += time;
                } else if (isCorrect(question)) {
                    result.correct++;
                    result.correctAnswerTimeConsumed += time;
                    overview.score += marks;
                } else {
                    result.incorrect++;
                    result.wrongAnswerTimeConsumed += time;
                    overview.score -= negative;
                }
            }
            overview.correct += result.correct;
            overview.incorrect += result.incorrect;
            overview.unattempted += result.unattempted;
            overview.totalTimeConsumed += result.totalTimeConsumed;
            overview.correctAnswerTimeConsumed += result.correctAnswerTimeConsumed;
            overview.wrongAnswerTimeConsumed += result.wrongAnswerTimeConsumed;
            overview.unAttemptedAnswerTimeConsumed += result.unAttemptedAnswerTimeConsumed;
            overview.sectionOverviewEntityArrayList.add(result);
        }
        return overview;
    }

    // ---- the review ----

    /** The test's solutions (its solution url, sent without the session); then the review opens. */
    public void fetchTestSolutions(final TestActivity activity) {
        if (test == null || AppUtils.isBlank(test.getTestSolutionUrl())) {
            Toast.makeText(getApplication(), R.string.no_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().getApi().fetchTestSolutions(test.getTestSolutionUrl()).enqueue(Reply.of(activity, null, body -> true, body -> {
            solutions = body;
            activity.showReview();
        }, body -> Toast.makeText(getApplication(), R.string.no_data_available, Toast.LENGTH_SHORT).show(),
                () -> Toast.makeText(getApplication(), R.string.server_not_responding, Toast.LENGTH_SHORT).show()));
    }

    /** The attempt's questions by section title, each with how it was answered. */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> getAttemptBySection() {
        LinkedHashMap<String, List<TestQuestionCombinedModel>> bySection = new LinkedHashMap<>();
        for (TestSectionServerModel section : sections) {
            List<TestQuestionCombinedModel> attempted = new ArrayList<>();
            for (TestQuestionModel question : questions(section)) {
                attempted.add(new TestQuestionCombinedModel(question, !isAnswered(question) ? AttemptType.unattempted
                        : isCorrect(question) ? AttemptType.correct : AttemptType.wrong));
            }
            bySection.put(section.getSectionTitle(), attempted);
        }
        return bySection;
    }

    /** The number of questions of each section, by title. */
    public LinkedHashMap<String, Integer> getSectionQuestionCounts() {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        for (TestSectionServerModel section : sections) {
            counts.put(section.getSectionTitle(), questions(section).size());
        }
        return counts;
    }

    /** The solution of each question, in the questions' order (an empty one where the server has none). */
    public ArrayList<TestQuestionSolutionModel> getSolutions(List<TestQuestionModel> questions) {
        ArrayList<TestQuestionSolutionModel> matched = new ArrayList<>();
        for (TestQuestionModel question : questions) {
            TestQuestionSolutionModel found = new TestQuestionSolutionModel();
            for (TestQuestionSolutionModel solution : solutions) {
                found = matchesSolution(question, solution) ? solution : found;
            }
            matched.add(found);
        }
        return matched;
    }

    // ---- the section choice ----

    /** The test's sections (Test_Series/test_section), for the choice before a first attempt. */
    public void fetchTestSectionList(final TestSectionActivity activity) {
        TestTitleModel selected = getSelectedTestTitle();
        int testId = selected == null ? -1 : parseInt(selected.getId());
        ApiClient.getInstance().getApi().fetchTestSections(testId).enqueue(Reply.of(activity, null, body -> body.getData() != null,
                body -> activity.onSectionsLoaded(body.getData()), body -> activity.onSectionsLoaded(new ArrayList<>()), () -> {
                    Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                    activity.onSectionsLoaded(new ArrayList<>());
                }));
    }

    /** The sections chosen; the test screen reads them when the paper loads. */
    public void setSelectedSections(ArrayList<TestSectionServerModel> selected) {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString(SELECTED_TEST_SECTIONS, new Gson().toJson(selected)).apply();
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double parseDouble(String value, double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    protected void onCleared() {
        activity = null;
        super.onCleared();
    }

    /**
     * Orders the BharatX question list. The questions carry no ordering field, so every pair ties
     * and a stable sort keeps the server's order.
     */
    public static int compareQuestions(QuestionResponseModel first, QuestionResponseModel second) {
        return 0;
    }

    /** Whether the solution belongs to the question (same question id). */
    public static boolean matchesSolution(TestQuestionModel question, TestQuestionSolutionModel solution) {
        return solution.getId() != null && solution.getId().equals(question.getQuestionId());
    }
}
