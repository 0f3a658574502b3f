package app.callbacks;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * Screens that list the tests, PDFs and subjective tests of a test series and open the one
 * picked. The screens name most calls differently; in each group every default passes on to the
 * next name, so the one a screen overrides receives the call. Loading, empty and error states
 * come through FolderCourseErrorListener.
 */
public interface PdfItemListener2 extends FolderCourseErrorListener.EmptyStateView {

    /** The series whose tests are listed. */
    default void bindTestSeries(TestSeriesModel series) {
        onTestSeriesLoaded(series);
    }

    default void onTestSeriesLoaded(TestSeriesModel series) {
        setTestSeriesModel(series);
    }

    default void setTestSeriesModel(TestSeriesModel series) {
        onSeriesChanged(series);
    }

    default void onSeriesChanged(TestSeriesModel series) {
        loadTelegramForSeries(series);
    }

    default void loadTelegramForSeries(TestSeriesModel series) {
    }

    /** The quiz test series whose tests are listed. */
    default void bindTestSeries(QuizTestSeriesDataModel series) {
        onQuizDataLoaded(series);
    }

    default void onQuizDataLoaded(QuizTestSeriesDataModel series) {
        onQuizSeriesData(series);
    }

    default void onQuizSeriesData(QuizTestSeriesDataModel series) {
        showQuizTestSeriesData(series);
    }

    default void showQuizTestSeriesData(QuizTestSeriesDataModel series) {
        onQuizTestSeriesLoaded(series);
    }

    default void onQuizTestSeriesLoaded(QuizTestSeriesDataModel series) {
    }

    /** The tests, PDFs and subjective tests of the series. */
    default void showTests(List<TestTitleModel> tests, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        showTestTitles(tests, pdfs, subjectives);
    }

    default void showTestTitles(List<TestTitleModel> tests, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        setTestData(tests, pdfs, subjectives);
    }

    default void setTestData(List<TestTitleModel> tests, List<TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        showTestContent(tests, pdfs, subjectives);
    }

    default void showTestContent(List<? extends TestTitleModel> tests, List<? extends TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
        showTestPdfs(tests, pdfs, subjectives);
    }

    default void showTestPdfs(List<? extends TestTitleModel> tests, List<? extends TestPdfModel> pdfs, List<TestSubjectiveModel> subjectives) {
    }

    default void setTestCount(int count) {
    }

    /** Whether the test has a saved attempt. */
    default boolean isTestAttempted(TestTitleModel test) {
        return isTestAttemptPresent(test);
    }

    default boolean isTestAttemptPresent(TestTitleModel test) {
        return false;
    }

    /** The saved attempt of the test, or null. */
    default TestPaperModel getTestPaper(TestTitleModel test) {
        return getTestAttempt(test);
    }

    default TestPaperModel getTestAttempt(TestTitleModel test) {
        return getTestAttemptPresent(test);
    }

    default TestPaperModel getTestAttemptPresent(TestTitleModel test) {
        return null;
    }

    /** Asks for the number of attempts of the test. */
    default void fetchAttemptsCount(TestTitleModel test, boolean isMockTest) {
        fetchTestAttemptsCount(test, isMockTest);
    }

    default void fetchTestAttemptsCount(TestTitleModel test, boolean isMockTest) {
    }

    default void setTestMode(int mode) {
        updateTestMode(mode);
    }

    default void updateTestMode(int mode) {
    }

    /** Opens a test. */
    default void openTest(TestTitleModel test) {
        startTest(test);
    }

    default void startTest(TestTitleModel test) {
    }

    /** A test row is tapped; the flag asks for a re-attempt or the result. */
    default void onTestClicked(TestTitleModel test, boolean flag) {
        onTestStartRequested(test, flag);
    }

    default void onTestStartRequested(TestTitleModel test, boolean flag) {
        onTestSelected(test, flag);
    }

    default void onTestSelected(TestTitleModel test, boolean flag) {
        onTestAttemptReset(test, flag);
    }

    default void onTestAttemptReset(TestTitleModel test, boolean flag) {
        openTest(test, flag);
    }

    default void openTest(TestTitleModel test, boolean flag) {
    }

    default void showTestResult(TestTitleModel test, boolean flag) {
    }

    /** Opens a subjective test. */
    default void openSubjectiveTest(TestSubjectiveModel test) {
        onSubjectiveSelected(test);
    }

    default void onSubjectiveSelected(TestSubjectiveModel test) {
    }

    /** Shows the details of a test before it starts. */
    default void showTestDialog(TestTitleModel test) {
        showTestInfoDialog(test);
    }

    default void showTestInfoDialog(TestTitleModel test) {
        showPdfDialog(test);
    }

    default void showPdfDialog(TestTitleModel test) {
        viewTestDetails(test);
    }

    default void viewTestDetails(TestTitleModel test) {
        showInfoDialog(test);
    }

    default void showInfoDialog(TestTitleModel test) {
    }

    /** A request starts. */
    default void onRequestStarted() {
        onLoadingStarted();
    }

    default void onLoadingStarted() {
        showProgress4();
    }

    default void showProgress4() {
        setLoading(true);
    }

    /** A request ends. */
    default void onRequestDone() {
        dismissLoading();
    }

    default void dismissLoading() {
        setLoading(false);
    }

    default void setLoadingState(boolean loading) {
        setProgressVisible(loading);
    }

    default void setProgressVisible(boolean visible) {
        setLoading(visible);
    }

    /** Nothing to list. */
    default void onEmpty() {
        showEmptyState();
    }

    /** The request failed. */
    default void onError() {
        showNetworkError();
    }

    default void showNetworkError() {
        showNoNetwork();
    }

    /** The list is stale and loads again when the screen resumes. */
    default void markForRefresh() {
    }

    default void onDialogCancel() {
    }
}
