/*
 * Fetches a lecture's quiz or a course test and opens the matching screen. Quiz replies go to the
 * caller's listener, and setBusy chooses which busy hook to call. For tests,
 * TestSeriesViewModel.loadAttempt runs first. Its continuation then reads or writes the shared
 * preferences keyed by TestSeriesViewModel.TEST_PAPER and TEST_MODE before TestActivity starts, so
 * the mode is always stored ahead of that start.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

import app.callback.ProgressListener;
import app.callback.RecordedUpcomingView;
import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * The quiz attached to a lecture (get/quiztitlebyid), opened by the screen, and the result of a
 * test listed among a course's contents.
 */
public class VideoQuizViewModel extends AndroidViewModel {

    public VideoQuizViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both callbacks clear the busy state before routing anything, so the listener is never left
     * busy, whichever branch runs.
     */
    public void fetchQuizByTitleId(final ProgressListener listener, String quizTitleId) {
        setBusy(listener, true);
        ApiClient.getInstance().getApi().fetchQuizTitleById(quizTitleId, UserSession.getInstance().getUserId())
                .enqueue(new Callback<QuizTitleByIdResponse>() {
                    @Override
                    public void onResponse(Call<QuizTitleByIdResponse> call, Response<QuizTitleByIdResponse> response) {
                        setBusy(listener, false);
                        // A successful reply with a missing or empty data list is not treated as a
                        // quiz. It falls through to the message branch, or to the session branch
                        // when the code is 401. Only element 0 is ever used, even when several
                        // quizzes come back.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                                && !response.body().getData().isEmpty()) {
                            QuizTitleModel quiz = response.body().getData().get(0);
                            // This is the same instanceof split as setBusy. A RecordedUpcomingView
                            // gets both its mode change and the quiz on its own hooks, and every
                            // other listener gets the generic ones.
                            if (listener instanceof RecordedUpcomingView) {
                                ((RecordedUpcomingView) listener).openQuizAttempt(quiz);
                            } else {
                                listener.onQuizSelected(quiz);
                            }
                        } else if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(listener);
                        } else {
                            // When there is no body, an empty message is passed instead of a
                            // resource string.
                            listener.onMessage(response.body() != null ? response.body().getMessage() : "");
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizTitleByIdResponse> call, Throwable t) {
                        Timber.d("fetchQuizByTitleId: %s", t.getMessage());
                        setBusy(listener, false);
                        // The throwable's message may be null, and it is passed on unchanged.
                        listener.onMessage(t.getMessage());
                    }
                });
    }

    /** Runs when the user has attempted the quiz (get/quiztitlebyid answers checkattempt "1"). */
    public void whenQuizAttempted(String quizTitleId, final Runnable attempted) {
        ApiClient.getInstance().getApi().fetchQuizTitleById(quizTitleId, UserSession.getInstance().getUserId())
                .enqueue(new Callback<QuizTitleByIdResponse>() {
                    @Override
                    public void onResponse(Call<QuizTitleByIdResponse> call, Response<QuizTitleByIdResponse> response) {
                        // The check stays silent unless data is non-empty and element 0 reports
                        // checkattempt "1". A missing list, another value or a network failure
                        // only logs or does nothing, and the Runnable is not called.
                        if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())
                                && "1".equals(response.body().getData().get(0).getCheckattempt())) {
                            attempted.run();
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizTitleByIdResponse> call, Throwable t) {
                        Timber.d("whenQuizAttempted: %s", t.getMessage());
                    }
                });
    }

    private static void setBusy(ProgressListener listener, boolean busy) {
        if (listener instanceof RecordedUpcomingView) {
            ((RecordedUpcomingView) listener).onQuizModeChanged(busy);
        } else {
            listener.onStatusChanged(busy);
        }
    }

    /**
     * A test listed among a course's lectures (get/test_title_by_id): once the user has completed
     * it, the host offers its result; otherwise the test opens (TestActivity, mode 1, or 2 to go on
     * with a kept attempt).
     */
    public void openTest(final PaidCourseRecordActivity host, String testId) {
        host.showProgress();
        // The rejection lambda can receive a null body, so it falls back to the
        // no_response_from_server text. A null body never reaches the screen as a null message.
        ApiClient.getInstance().getApi().fetchTestTitleById(testId, UserSession.getInstance().getUserId()).enqueue(Reply.of(host,
                () -> host.dismissProgress(), body -> body.getData() != null && !body.getData().isEmpty(), body -> {
                    final TestTitleModel test = body.getData().get(0);
                    // The continuation passed to loadAttempt reads the attempt kept under
                    // TEST_PAPER plus the test id. For id "42" the key is TEST_PAPER followed by
                    // "42".
                    TestSeriesViewModel.loadAttempt(getApplication(), host, test, () -> {
                        SharedPreferences prefs = AppUtils.getAppPreferences(getApplication());
                        String kept = prefs.getString(TestSeriesViewModel.TEST_PAPER + test.getId(), "");
                        // A blank or absent stored string gives a null attempt, which counts as a
                        // fresh start below.
                        TestPaperModel attempt = AppUtils.isBlank(kept) ? null : new Gson().fromJson(kept, TestPaperModel.class);
                        // A completed attempt returns before TEST_MODE is touched, so the mode
                        // from any earlier run stays stored.
                        if (attempt != null && attempt.isCompleted()) {
                            host.showTestResult(test);
                            return;
                        }
                        // Mode 1 means nothing is kept, and mode 2 means a kept but unfinished
                        // attempt. apply() updates the in-memory preferences at once, so the value
                        // is in place before the next line starts TestActivity.
                        prefs.edit().putInt(TestSeriesViewModel.TEST_MODE, attempt == null ? 1 : 2).apply();
                        host.startActivity(new Intent(host, TestActivity.class));
                    });
                }, body -> host.onMessage(body != null ? body.getMessage() : getApplication().getString(R.string.no_response_from_server)),
                () -> host.onMessage(getApplication().getString(R.string.server_not_responding))));
    }

    /**
     * Loads the user's attempt and opens the test's result (TestActivity in mode 3) over the host
     * screen.
     */
    public void getTestAttempt(final PaymentCallbacks host, final TestTitleModel test, boolean reload) {
        TestSeriesViewModel.loadAttempt(getApplication(), host, test, new Runnable() {
            @Override
            public void run() {
                // The host may be a Fragment or a Context. A fragment with no context yields null,
                // and the method then quietly opens nothing.
                Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                        : host instanceof Context ? (Context) host : null;
                if (context == null) {
                    return;
                }
                // Mode 3 is written before the start, for the same ordering reason as in openTest.
                AppUtils.getAppPreferences(context).edit().putInt(TestSeriesViewModel.TEST_MODE, 3).apply();
                context.startActivity(new Intent(context, TestActivity.class));
            }
        });
    }
}
