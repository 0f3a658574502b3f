package app.callback;

import app.callbacks.DownloadRequestListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;

import java.util.List;

/**
 * Screens that list the recorded videos, quizzes and tests of a course. They are told when a
 * video is opened (so that the view is counted), receive the Vimeo links of a video, and act on
 * the quiz or test picked. Where the screens name a call differently, each default passes on to
 * the next name, so the one a screen overrides receives the call.
 */
public interface ProgressListener extends DownloadRequestListener {

    /** A recorded video is opened. */
    default void onRecordOpened(String recordId, int ytFlag) {
        onDownloadRequested(recordId, ytFlag);
    }

    default void trackProgress(String recordId, int ytFlag) {
        onRecordOpened(recordId, ytFlag);
    }

    /** Asks for the Vimeo links of the video. */
    default void fetchVimeoLinks(AllRecordModel record) {
    }

    /** The links of the video arrived: play it. */
    default void playRecord(AllRecordModel record, List<Progressive> links) {
        playRecordedVideo(record, links);
    }

    default void playRecordedVideo(AllRecordModel record, List<Progressive> links) {
    }

    default void onLinkFailed(String message, int videoType) {
    }

    /** A request starts (true) or ends (false). */
    default void onStatusChanged(boolean busy) {
        onScreenshotPolicyChanged(busy);
    }

    default void onScreenshotPolicyChanged(boolean busy) {
    }

    default void onStatus(String message, boolean success) {
    }

    default void onMessage(String message) {
    }

    default void onItemToggled(String id, boolean flag) {
    }

    default boolean isPaid(String id) {
        return false;
    }

    /** A quiz is picked. */
    default void onQuizSelected(QuizTitleModel quiz) {
        openQuiz(quiz);
    }

    default void openQuiz(QuizTitleModel quiz) {
    }

    /** A test is picked; the flag asks for a re-attempt. */
    default void onTestSelected(TestTitleModel test, boolean flag) {
        onTestClicked(test, flag);
    }

    default void onTestClicked(TestTitleModel test, boolean flag) {
    }

    default void onTestSelected(TestTitleModel test) {
    }

    default void onTestResumed(TestTitleModel test, boolean flag) {
    }

    default void onTestResult(TestTitleModel test) {
    }

    default void onTestResultClicked(TestTitleModel test, boolean flag) {
    }

    /** The saved attempt of the test with this id, or null. */
    default TestPaperModel getTestPaper(String testId) {
        return null;
    }

    default boolean isTestPaperSaved(String testId) {
        return getTestPaper(testId) != null;
    }
}
