package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import java.util.List;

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
 * The result of a test: the test picked (SELECTED_TEST_TITLE, kept by the test list), the user's
 * rank and the top scorers.
 */
public class TestViewModel extends AndroidViewModel {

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
                .enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            listener.showRank(response.body().getData());
                        } else if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(listener);
                        }
                    }

                    @Override
                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        Timber.d("getTestRank: %s", t.getMessage());
                    }
                });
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
        ApiClient.getInstance().getApi().fetchTopTestScorers(id).enqueue(new Callback<TopScorersResponseModel>() {
            @Override
            public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    List<TopScorerItem> scorers = response.body().getData();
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
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(fragment);
                }
            }

            @Override
            public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                Timber.d("fetchTopScorers: %s", t.getMessage());
            }
        });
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
