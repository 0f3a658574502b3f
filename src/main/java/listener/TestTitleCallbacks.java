package listener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * Test title screen fed by TestSeriesViewModel: the selected series, its titles, PDFs and
 * subjective tests, attempt and password results, and the loading and purchase states.
 */
public interface TestTitleCallbacks {
    void bindTestSeries(TestSeriesModel model);

    void showTestTitles(List<TestTitleModel> testTitles, List<TestPdfModel> testPdfs, List<TestSubjectiveModel> testSubjectives);

    void onTestTitleSelected(TestTitleModel model);

    void onPasswordResult(boolean isMatched, TestTitleModel model);

    void onTestAttemptReset();

    void setTestMode(int testMode);

    void setLoading(boolean isLoading);

    void showEmptyState();

    void showContent();

    void onRetry();

    void onCancel();

    void onPurchaseComplete();

    void onQuizSelected(QuizTestSeriesDataModel model);
}
