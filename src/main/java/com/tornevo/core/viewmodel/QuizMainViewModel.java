package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.model.TopScorersResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.OverviewCallback;
import app.callbacks.QuizFragmentListener;
import app.examo.util.UserSession;
import app.listeners.QuizCategoryView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Daily quizzes: the exams that have quizzes, the quiz lists (paged), a quiz's questions, sending
 * an attempt, and the rank, top scorers and popups of the result screen.
 */
public class QuizMainViewModel extends ViewModel {

    public void getQuizExams(final QuizCategoryView view) {
        ApiClient.getInstance().getApi().fetchQuizExams().enqueue(new Callback<QuizExamsResponse>() {
            @Override
            public void onResponse(Call<QuizExamsResponse> call, Response<QuizExamsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showQuizExams(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showQuizExams(new ArrayList<QuizExam>());
                }
            }

            @Override
            public void onFailure(Call<QuizExamsResponse> call, Throwable t) {
                Timber.d("getQuizExams: %s", t.getMessage());
                view.showQuizExams(new ArrayList<QuizExam>());
            }
        });
    }

    /** The newest quizzes of every exam; start is the number already listed. */
    public void getLatestQuiz(int start, QuizCategoryView view) {
        getQuizTitles(start, "-1", view);
    }

    /** One page of an exam's quizzes; the first page replaces the list, later pages are appended. */
    public void getQuizTitles(final int start, String exam, final QuizCategoryView view) {
        ApiClient.getInstance().getApi().fetchQuizTitles(start, UserSession.getInstance().getUserId(), exam)
                .enqueue(new Callback<QuizTitlesResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                        if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(view);
                            return;
                        }
                        deliver(start, view, response.isSuccessful() && response.body() != null
                                ? response.body().getData() : new ArrayList<QuizTitleModel>());
                    }

                    @Override
                    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                        Timber.d("getQuizTitles: %s", t.getMessage());
                        deliver(start, view, new ArrayList<QuizTitleModel>());
                    }
                });
    }

    private static void deliver(int start, QuizCategoryView view, List<QuizTitleModel> quizzes) {
        if (start <= 0) {
            view.showQuizTitles(quizzes);
        } else {
            view.appendQuizTitles(quizzes);
        }
    }

    /** The questions of a quiz (get/quizquestion), from the given index. */
    public void getQuizQuestions(int start, int quizId, final QuizFragmentListener listener) {
        ApiClient.getInstance().getApi().fetchQuizQuestions(start, quizId).enqueue(new Callback<QuizQuestionsResponse>() {
            @Override
            public void onResponse(Call<QuizQuestionsResponse> call, Response<QuizQuestionsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.loadQuestions(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.loadQuestions(new ArrayList<QuizQuestionsModel>());
                }
            }

            @Override
            public void onFailure(Call<QuizQuestionsResponse> call, Throwable t) {
                Timber.d("getQuizQuestions: %s", t.getMessage());
                listener.loadQuestions(new ArrayList<QuizQuestionsModel>());
            }
        });
    }

    /**
     * Sends the user's answers (post/quizattempt); the screen gets the result, or null when the
     * attempt was not accepted.
     */
    public void saveResponse(Context context, int quizId, String responseJson, final QuizFragmentListener listener) {
        ApiClient.getInstance().getApi().submitQuizAttempt(UserSession.getInstance().getUserId(), String.valueOf(quizId), responseJson)
                .enqueue(new Callback<QuizSolutionResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizSolutionResponseModel> call, Response<QuizSolutionResponseModel> response) {
                        if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(listener);
                            return;
                        }
                        listener.submitQuiz(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
                    }

                    @Override
                    public void onFailure(Call<QuizSolutionResponseModel> call, Throwable t) {
                        Timber.d("saveResponse: %s", t.getMessage());
                        listener.submitQuiz(null);
                    }
                });
    }

    /** Sends the answer chosen in a live quiz (post/quizattempt); the screen gets the result, or null. */
    public void submitAnswer(final QuizFragmentListener listener, String answer, String quizId) {
        ApiClient.getInstance().getApi().submitQuizAttempt(UserSession.getInstance().getUserId(), quizId, answer)
                .enqueue(new Callback<QuizSolutionResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizSolutionResponseModel> call, Response<QuizSolutionResponseModel> response) {
                        if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(listener);
                            return;
                        }
                        listener.submitQuiz(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
                    }

                    @Override
                    public void onFailure(Call<QuizSolutionResponseModel> call, Throwable t) {
                        Timber.d("submitAnswer: %s", t.getMessage());
                        listener.submitQuiz(null);
                    }
                });
    }

    /** Asks for the user's rank in the quiz (get/get_quiz_rank) while the result screen shows its progress. */
    public void getQuizRank(int quizId, String userId, int score, int totalMarks, final OverviewCallback callback) {
        callback.showRankProgress(true);
        ApiClient.getInstance().getApi().fetchQuizRank(quizId, userId, score, totalMarks).enqueue(new Callback<RankResponse>() {
            @Override
            public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                callback.showRankProgress(false);
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(callback);
                } else if (response.body() != null && response.body().getData() != null) {
                    Timber.d("Quiz rank %s of %s", response.body().getData().getRank(), response.body().getData().getTotal());
                }
            }

            @Override
            public void onFailure(Call<RankResponse> call, Throwable t) {
                Timber.d("getQuizRank: %s", t.getMessage());
                callback.showRankProgress(false);
            }
        });
    }

    /** The top scorers of the quiz (get/get_top_quiz_scorers), opened from its result. */
    public void getTopScorers(int quizId, final OverviewCallback callback) {
        callback.showRankProgress(true);
        ApiClient.getInstance().getApi().fetchTopQuizScorers(quizId).enqueue(new Callback<TopScorersResponseModel>() {
            @Override
            public void onResponse(Call<TopScorersResponseModel> call, Response<TopScorersResponseModel> response) {
                callback.showRankProgress(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    callback.showTopScorers(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(callback);
                } else {
                    callback.showTopScorers(new ArrayList<TopScorerItem>());
                }
            }

            @Override
            public void onFailure(Call<TopScorersResponseModel> call, Throwable t) {
                Timber.d("getTopScorers: %s", t.getMessage());
                callback.showRankProgress(false);
                callback.showTopScorers(new ArrayList<TopScorerItem>());
            }
        });
    }

    /** The popups shown over the quiz result (get/popupslider). */
    public void getPopups(final OverviewCallback callback) {
        ApiClient.getInstance().getApi().fetchPopupSliders(-1, UserSession.getInstance().getUserId()).enqueue(new Callback<PopUpResponseModel>() {
            @Override
            public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getPopUpModelArrayList() != null) {
                    callback.showPopup(response.body().getPopUpModelArrayList());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(callback);
                }
            }

            @Override
            public void onFailure(Call<PopUpResponseModel> call, Throwable t) {
                Timber.d("getPopups: %s", t.getMessage());
                callback.showPopup(new ArrayList<PopUpModel>());
            }
        });
    }
}
