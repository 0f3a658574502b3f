package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * The recorded and upcoming classes of a course, with their quizzes and tests.
 */
public interface RecordedUpcomingView {
    void onRecordSelected(AllRecordModel record);

    void fetchQuizByTitleId(String titleId);

    void openQuizAttempt(QuizTitleModel quizTitleModel);

    void onQuizModeChanged(boolean enable);

    void onTestTitleSelected(TestTitleModel test);

    void onTestTitleToggled(TestTitleModel test, boolean isParent);

    void onTestPaperToggled(TestTitleModel test, boolean isReplaceMode);

    /** The saved attempt of the test with this id, or null. */
    TestPaperModel getTestPaper(String testId);

    boolean isTestLocked(String testId);
}
