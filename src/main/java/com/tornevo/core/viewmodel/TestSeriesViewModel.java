package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.callback.CourseTestSeriesView;
import app.callback.OfflineTestFormListener;
import app.callback.StudyMaterialListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.PaymentCallbacks;
import app.callbacks.PdfItemListener2;
import app.callbacks.TestSeriesView;
import app.examo.util.UserSession;
import app.network.ApiClient;
import listener.TestTitleCallbacks;
import util.AppUtils;

/**
 * Test series: the lists (all, free, live, purchased, quiz series, those of a course), the series
 * and test picked, the tests of a series, and the user's attempts.
 * <p>
 * The lists are kept in the app preferences so the test series screen can choose its tabs before
 * they load again. What one screen picks is read by the next screen, which holds another
 * instance, so the selections and the test mode (1 new attempt, 2 resume, 3 result) are kept
 * there too, as is each attempt loaded (TEST_PAPER_{test id}) for the test screen.
 */
public class TestSeriesViewModel extends AndroidViewModel {

    static final String SELECTED_TEST_TITLE = "SELECTED_TEST_TITLE";
    static final String TEST_MODE = "TEST_MODE";
    static final String TEST_PAPER = "TEST_PAPER_";

    private static final String ALL = "ALL_TEST_SERIES";
    private static final String FREE = "FREE_TEST_SERIES";
    private static final String MY = "MY_TEST_SERIES";
    private static final String LIVE = "LIVE_TEST_SERIES";
    private static final String TEST_PDF = "TEST_PDF";
    private static final String TEST_SUBJECTIVE = "TEST_SUBJECTIVE";

    private List<TestTitleModel> testTitles = new ArrayList<>();

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
    }

    private SharedPreferences prefs() {
        return AppUtils.getAppPreferences(getApplication());
    }

    // ---- lists ----

    public List<TestSeriesModel> getAllTestSeries() {
        return keptList(ALL);
    }

    public List<TestSeriesModel> getFreeTestSeries() {
        return keptList(FREE);
    }

    public List<TestSeriesModel> getMyTestSeries() {
        return keptList(MY);
    }

    public List<TestSeriesModel> getLiveTestSeries() {
        return keptList(LIVE);
    }

    public boolean isMyTestSeriesPresent() {
        return !keptList(MY).isEmpty();
    }

    public boolean isLiveTestSeriesPresent() {
        return !keptList(LIVE).isEmpty();
    }

    private List<TestSeriesModel> keptList(String key) {
        return keptList(key, new TypeToken<List<TestSeriesModel>>() {
        }.getType());
    }

    private <T> List<T> keptList(String key, Type type) {
        String json = prefs().getString(key, "");
        List<T> list = AppUtils.isBlank(json) ? null : new Gson().<List<T>>fromJson(json, type);
        return list != null ? list : new ArrayList<T>();
    }

    public void fetchAllTestSeries(TestSeriesView view) {
        ApiClient.getInstance().getApi().fetchTestSeries(-1).enqueue(seriesCallback(ALL, view));
    }

    public void fetchFreeTestSeries(TestSeriesView view) {
        ApiClient.getInstance().getApi().fetchFreeTestSeries(-1).enqueue(seriesCallback(FREE, view));
    }

    /** The series the user has bought (get/purchasedtest_series). */
    public void fetchMyTestSeries(TestSeriesView view) {
        ApiClient.getInstance().getApi().fetchPurchasedTestSeries(userIdNumber()).enqueue(seriesCallback(MY, view));
    }

    /** The live series are only kept; the screen is told they changed. */
    public void fetchLiveTestSeries(TestSeriesView view) {
        ApiClient.getInstance().getApi().fetchLiveTestSeries(-1).enqueue(seriesCallback(LIVE, view));
    }

    private Reply<TestSeriesResponseModel> seriesCallback(final String key, final TestSeriesView view) {
        return Reply.of(view, () -> view.onLoadFinished(), body -> body.getData() != null, body -> {
            prefs().edit().putString(key, new Gson().toJson(body.getData())).apply();
            if (LIVE.equals(key)) {
                view.onLiveTestSeriesUpdated();
            } else {
                view.showTestSeries(body.getData());
            }
        }, body -> failed(view, body != null ? body.getMessage() : null), () -> view.showNoNetwork());
    }

    public void fetchQuizTestSeries(final TestSeriesView view) {
        ApiClient.getInstance().getApi().fetchQuizTestSeries(-1).enqueue(Reply.of(view, () -> view.onLoadFinished(), body -> body.getData() != null,
                body -> view.showQuizTestSeriesList(body.getData()), body -> failed(view, body != null ? body.getMessage() : null),
                () -> view.showNoNetwork()));
    }

    /** The test series of a course (get/test_seriesbycourseid). */
    public void fetchTestSeriesByCourseID(final CourseTestSeriesView view, String courseId, boolean isFolderCourse) {
        ApiClient.getInstance().getApi().fetchTestSeriesByCourse(-1, UserSession.getInstance().getUserId(), courseId,
                isFolderCourse ? "1" : "0").enqueue(Reply.of(view, () -> view.onLoadFinished(),
                body -> !AppUtils.isEmptyList(body.getData()), body -> view.showCourses(body.getData()), body -> view.showEmptyState(),
                () -> view.showNoNetwork()));
    }

    /** The subjects of a series (get/testseries_subjects), for the subject list that opens next. */
    public void fetchTestSeriesSubject(final StudyMaterialListener listener, String testSeriesId) {
        ApiClient.getInstance().getApi().fetchTestSeriesSubjectsList(testSeriesId).enqueue(Reply.of(listener, null, body -> body.getData() != null,
                body -> listener.openTestSeriesSubjects(body.getData()), body -> showMessage(listener, body != null ? body.getMessage() : null),
                () -> showMessage(listener, getApplication().getString(R.string.server_not_responding))));
    }

    /**
     * Loads a series by id (Test_Series/test_series_by_id), keeps it as the picked series and hands
     * it to the screen; null when it cannot be loaded.
     */
    public void fetchTestSeriesById(final PdfItemListener2 listener, String seriesId) {
        keepTestSeriesById(listener, seriesId, series -> listener.bindTestSeries(series));
    }

    private void keepTestSeriesById(Object host, String seriesId, Consumer<TestSeriesModel> then) {
        ApiClient.getInstance().getApi().fetchTestSeriesDetails(parseInt(seriesId), "0").enqueue(Reply.of(host,
                body -> !AppUtils.isEmptyList(body.getData()), body -> {
                    TestSeriesModel series = body.getData().get(0);
                    setSelectedTestSeries(series);
                    then.accept(series);
                }, () -> then.accept(null)));
    }

    // ---- selections ----

    public void setSelectedTestSeries(TestSeriesModel series) {
        prefs().edit().putString("SELECTED_TEST_SERIES", new Gson().toJson(series)).apply();
    }

    /** Hands the picked series to the screen at once. */
    public void getSelectedTestSeries(PdfItemListener2 listener) {
        listener.bindTestSeries(read("SELECTED_TEST_SERIES", TestSeriesModel.class));
    }

    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel series) {
        prefs().edit().putString("SELECTED_QUIZ_TEST_SERIES", new Gson().toJson(series)).apply();
    }

    public void getSelectedQuizTestSeries(PdfItemListener2 listener) {
        listener.bindTestSeries(read("SELECTED_QUIZ_TEST_SERIES", QuizTestSeriesDataModel.class));
    }

    public void setSelectedCourseTestSeries(CourseTestSeriesDataModel series) {
        prefs().edit().putString("SELECTED_COURSE_TEST_SERIES", new Gson().toJson(series)).apply();
        // The tests' screen (TestTitleFragment) reads the picked series in full: it is loaded by id.
        keepTestSeriesById(null, series.getId(), picked -> { });
    }

    public CourseTestSeriesDataModel getSelectedCourseTestSeries() {
        return read("SELECTED_COURSE_TEST_SERIES", CourseTestSeriesDataModel.class);
    }

    public void setSelectedTestTitle(TestTitleModel test) {
        prefs().edit().putString(SELECTED_TEST_TITLE, new Gson().toJson(test)).apply();
    }

    public void setSelectedTestSubjective(TestSubjectiveModel test) {
        prefs().edit().putString("SELECTED_TEST_SUBJECTIVE", new Gson().toJson(test)).apply();
    }

    public void setOfflineTestSeries(TestSeriesModel series) {
        prefs().edit().putString("OFFLINE_TEST_SERIES", new Gson().toJson(series)).apply();
    }

    public TestSeriesModel getOfflineTestSeries() {
        return read("OFFLINE_TEST_SERIES", TestSeriesModel.class);
    }

    /** Whether the test screen hides the solutions. */
    public void setHideSolution(boolean hide) {
        prefs().edit().putBoolean("HIDE_SOLUTION", hide).apply();
    }

    /** Whether the series opened from the purchased list. */
    public void setMyTestSeries(boolean isMyTestSeries) {
        prefs().edit().putBoolean("IS_MY_TEST_SERIES", isMyTestSeries).apply();
    }

    public void setTestMode(int mode) {
        prefs().edit().putInt(TEST_MODE, mode).apply();
    }

    public int getTestMode() {
        return prefs().getInt(TEST_MODE, 1);
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, type);
    }

    // ---- tests of a series ----

    public List<TestTitleModel> getTestTitles() {
        return testTitles;
    }

    /**
     * The series' PDF tests, as they came with its tests last; kept, as the PDF page (TestPdfFragment)
     * holds another instance.
     */
    public List<TestPdfModel> getTestPDF() {
        return keptList(TEST_PDF, new TypeToken<List<TestPdfModel>>() {
        }.getType());
    }

    /** The series' subjective tests, kept likewise for TestSeriesSubjectiveFragment. */
    public List<TestSubjectiveModel> getTestSubjective() {
        return keptList(TEST_SUBJECTIVE, new TypeToken<List<TestSubjectiveModel>>() {
        }.getType());
    }

    /** The tests of a series (get/test_titleV2); subjectId -1 means every subject. */
    public void fetchTestTitle(PdfItemListener2 listener, TestSeriesModel series, boolean showProgress, int subjectId) {
        if (showProgress) {
            listener.onRequestStarted();
        }
        fetchTitles(listener, parseInt(series.getId()), subjectId);
    }

    public void fetchQuizTestTitles(PdfItemListener2 listener, String testSeriesId, String subjectId) {
        fetchTitles(listener, parseInt(testSeriesId), parseInt(subjectId));
    }

    private void fetchTitles(final PdfItemListener2 listener, int testSeriesId, int subjectId) {
        ApiClient.getInstance().getApi().fetchTestTitlesV2(-1, testSeriesId, userIdNumber(), subjectId)
                .enqueue(Reply.of(listener, () -> listener.onRequestDone(), body -> body.getData() != null, body -> {
                    testTitles = body.getData();
                    prefs().edit().putString(TEST_PDF, new Gson().toJson(body.getPdf() != null ? body.getPdf() : new ArrayList<>()))
                            .putString(TEST_SUBJECTIVE, new Gson().toJson(body.getSubjective() != null ? body.getSubjective() : new ArrayList<>())).apply();
                    listener.showTests(testTitles, getTestPDF(), getTestSubjective());
                }, body -> failed(listener, body != null ? body.getMessage() : null), () -> listener.onError()));
    }

    // ---- attempts ----

    public boolean isTestAttemptPresent(TestTitleModel test) {
        return prefs().contains(TEST_PAPER + test.getId());
    }

    /** The kept attempt of the test; null when there is none. */
    public TestPaperModel getTestAttemptPresent(TestTitleModel test) {
        return read(TEST_PAPER + test.getId(), TestPaperModel.class);
    }

    /**
     * Whether the user may attempt the test again (Test_Series/check_test_attempts). If so the
     * screen goes on with the tap; otherwise it shows the server's reason.
     */
    public void getTestAttemptsCount(final PdfItemListener2 listener, final TestTitleModel test, final boolean flag) {
        ApiClient.getInstance().getApi().checkTestAttempts(parseInt(test.getId()), UserSession.getInstance().getUserId())
                .enqueue(Reply.of(listener, () -> listener.onRequestDone(), body -> body.getStatus() == 200,
                        body -> listener.onTestClicked(test, flag), body -> listener.showError(message(body != null ? body.getMessage() : null)),
                        () -> listener.onError()));
    }

    /** Loads the user's attempt of the test (Test_Series/test_attempt_with_urls) and opens the test with it. */
    public void fetchTestAttemptWithUrl(final PdfItemListener2 listener, final TestTitleModel test) {
        loadAttempt(getApplication(), listener, test, new Runnable() {
            @Override
            public void run() {
                listener.openTest(test);
            }
        });
    }

    /** Loads the user's attempt of the test and opens its result. */
    public void getTestAttempt(final PdfItemListener2 listener, final TestTitleModel test) {
        loadAttempt(getApplication(), listener, test, new Runnable() {
            @Override
            public void run() {
                listener.setTestMode(3);
                listener.openTest(test);
            }
        });
    }

    /**
     * Keeps the attempt the server holds for the test (if any) under TEST_PAPER_{id} and the test
     * as the selected one, then goes on; a failure is shown to the screen instead. The host is a
     * screen (FolderCourseErrorListener) or any fragment or activity that shows progress
     * (PaymentCallbacks).
     */
    static void loadAttempt(final Context context, final Object host, final TestTitleModel test, final Runnable then) {
        setBusy(host, true);
        ApiClient.getInstance().getApi().fetchTestAttemptWithUrls(test.getId(), UserSession.getInstance().getUserId())
                .enqueue(Reply.of(host, () -> setBusy(host, false), body -> true, body -> {
                    SharedPreferences.Editor editor = AppUtils.getAppPreferences(context).edit();
                    editor.putString(SELECTED_TEST_TITLE, new Gson().toJson(test));
                    if (body.getData() != null && body.getData().isJsonObject()) {
                        editor.putString(TEST_PAPER + test.getId(), body.getData().toString());
                    }
                    editor.apply();
                    then.run();
                }, body -> showError(host, body != null ? body.getMessage() : context.getString(R.string.no_response_from_server)),
                () -> showError(host, context.getString(R.string.server_not_responding))));
    }

    private static void setBusy(Object host, boolean busy) {
        if (host instanceof FolderCourseErrorListener) {
            ((FolderCourseErrorListener) host).setLoading(busy);
        } else if (host instanceof PaymentCallbacks) {
            if (busy) {
                ((PaymentCallbacks) host).showProgress();
            } else {
                ((PaymentCallbacks) host).dismissProgress();
            }
        }
    }

    private static void showError(Object host, String message) {
        if (host instanceof FolderCourseErrorListener) {
            ((FolderCourseErrorListener) host).showError(message);
        } else {
            showMessage(host, message);
        }
    }

    /** Clears the user's attempt on the server and here, then starts the test afresh. */
    public void reattemptTest(final TestTitleModel test, final PdfItemListener2 listener) {
        ApiClient.getInstance().getApi().reattemptTest(new ReattemptTestModel(test.getId(), UserSession.getInstance().getUserId()))
                .enqueue(Reply.of(listener, () -> listener.onRequestDone(), body -> body.getStatus() == 200, body -> {
                    prefs().edit().remove(TEST_PAPER + test.getId()).apply();
                    if (listener instanceof TestTitleCallbacks) {
                        ((TestTitleCallbacks) listener).onTestAttemptReset();
                    }
                    listener.setTestMode(1);
                    listener.openTest(test);
                }, body -> listener.showError(message(body != null ? body.getMessage() : null)), () -> listener.onError()));
    }

    /** Registers the user for the offline test of the series (post/offline_test), the form's fields as sent. */
    public void postOfflineTestData(OfflineTestFormModel form, final OfflineTestFormListener listener) {
        Gson gson = new Gson();
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Map<String, String> fields = gson.fromJson(gson.toJson(form), mapType);
        fields.put("userid", UserSession.getInstance().getUserId());
        ApiClient.getInstance().getApi().postOfflineTest(fields).enqueue(Reply.of(listener, null, body -> body.getStatus() == 200, body -> {
            showMessage(listener, body.getMessage());
            listener.onPostSuccess();
        }, body -> showMessage(listener, message(body != null ? body.getMessage() : null)),
                () -> showMessage(listener, getApplication().getString(R.string.server_not_responding))));
    }

    // ---- helpers ----

    private void failed(FolderCourseErrorListener listener, String serverMessage) {
        listener.showMessage(message(serverMessage));
        listener.showNoNetwork();
    }

    private String message(String serverMessage) {
        return serverMessage != null ? serverMessage : getApplication().getString(R.string.no_response_from_server);
    }

    private static void showMessage(Object host, String message) {
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : null;
        if (context != null && !AppUtils.isBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The numeric user id some test calls send; 0 when no user is signed in. */
    static int userIdNumber() {
        try {
            return Integer.parseInt(UserSession.getInstance().getUserId());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
