package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;

import app.callbacks.ResultCallback;
import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * A subjective test: the one picked in the test list (SELECTED_TEST_SUBJECTIVE), sending the
 * user's answer sheet (post/postsubjectivetest), and the evaluation of the attempt
 * (get/getsubjectivetestattempt), kept under TEST_SUBJECTIVE_RESULT_{title}.
 */
public class TestSubjectiveViewModel extends AndroidViewModel {

    public TestSubjectiveViewModel(@NonNull Application application) {
        super(application);
    }

    public TestSubjectiveModel getSelectedTestSubjective() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("SELECTED_TEST_SUBJECTIVE", "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, TestSubjectiveModel.class);
    }

    /** The kept result of the selected test; null while nothing has been sent. */
    public TestSubjectiveResultModel getTestSubjectiveResult() {
        TestSubjectiveModel test = getSelectedTestSubjective();
        if (test == null) {
            return null;
        }
        String json = AppUtils.getAppPreferences(getApplication()).getString(resultKey(test), "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, TestSubjectiveResultModel.class);
    }

    private static String resultKey(TestSubjectiveModel test) {
        return "TEST_SUBJECTIVE_RESULT_" + test.getId();
    }

    /** Sends the answer sheet (Base64) with the note, then loads the result and moves to the result step. */
    public void uploadTestSubjective(final ResultCallback callback, String encodedFile, String note) {
        final TestSubjectiveModel test = getSelectedTestSubjective();
        if (test == null) {
            return;
        }
        final String userId = UserSession.getInstance().getUserId();
        ApiClient.getInstance().getApi().postSubjectiveTest(new TestSubjectivePostRequestModel(test.getId(), userId, encodedFile, note))
                .enqueue(Reply.of(callback, callback::dismissProgress, body -> body.getStatus() == 200,
                        body -> fetchResult(test, userId, callback), body -> Toast.makeText(getApplication(), body != null ? body.getMessage()
                                : getApplication().getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show(),
                        () -> Toast.makeText(getApplication(), R.string.server_not_responding, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Loads the selected test's attempt as the server has it now (marked or not), as the test is
     * opened, so an evaluation made since shows.
     */
    public void fetchResult(ResultCallback callback) {
        TestSubjectiveModel test = getSelectedTestSubjective();
        if (test != null) {
            fetchResult(test, UserSession.getInstance().getUserId(), callback);
        }
    }

    /** Keeps the attempt the server answers with, and moves to the result step when one is kept. */
    private void fetchResult(final TestSubjectiveModel test, String userId, final ResultCallback callback) {
        ApiClient.getInstance().getApi().fetchSubjectiveTestAttempt(userId, test.getId()).enqueue(new Callback<TestSubjectiveResponseResultModel>() {
            @Override
            public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    AppUtils.getAppPreferences(getApplication()).edit()
                            .putString(resultKey(test), new Gson().toJson(response.body().getData().get(0))).apply();
                }
                if (getTestSubjectiveResult() != null) {
                    callback.setStep(2);
                }
            }

            @Override
            public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
                Timber.d("subjective result: %s", t.getMessage());
                if (getTestSubjectiveResult() != null) {
                    callback.setStep(2);
                }
            }
        });
    }
}
