package com.tornevo.core.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
import java.util.List;

import app.callback.OverviewCallback;
import app.callbacks.QuizFragmentListener;
import app.examo.util.UserSession;
import app.listeners.QuizCategoryView;
import app.network.ApiClient;
import util.AppUtils;

/**
 * Daily quizzes: the exams that have quizzes, the quiz lists (paged), a quiz's questions, sending
 * an attempt, and the rank, top scorers and popups of the result screen.
 */
public class QuizMainViewModel extends ViewModel {
    /** The answers last sent to a quiz, kept under this prefix and the quiz id. */
    public static final String QUIZ_RESPONSE = "QUIZ_RESPONSE_";

    public void getQuizExams(final QuizCategoryView view) {
        ApiClient.getInstance().getApi().fetchQuizExams().enqueue(Reply.of(view, body -> body.getData() != null,
                body -> view.showQuizExams(body.getData()), () -> view.showQuizExams(new ArrayList<QuizExam>())));
    }

    /** The newest quizzes of every exam; start is the number already listed. */
    public void getLatestQuiz(int start, QuizCategoryView view) {
        getQuizTitles(start, "-1", view);
    }

    /** One page of an exam's quizzes; the first page replaces the list, later pages are appended. */
    public void getQuizTitles(final int start, String exam, final QuizCategoryView view) {
        ApiClient.getInstance().getApi().fetchQuizTitles(start, UserSession.getInstance().getUserId(), exam)
                .enqueue(Reply.of(view, body -> true, body -> deliver(start, view, body.getData()),
                        () -> deliver(start, view, new ArrayList<QuizTitleModel>())));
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
        ApiClient.getInstance().getApi().fetchQuizQuestions(start, quizId).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.loadQuestions(body.getData()), () -> listener.loadQuestions(new ArrayList<QuizQuestionsModel>())));
    }

    /**
     * Keeps the user's answers to the quiz (its result is shown from them later) and sends them
     * (post/quizattempt); the screen gets the result, or null when the attempt was not accepted.
     */
    public void saveResponse(Context context, int quizId, String responseJson, final QuizFragmentListener listener) {
        AppUtils.getAppPreferences(context).edit().putString(QUIZ_RESPONSE + quizId, responseJson).apply();
        submitAnswer(listener, responseJson, String.valueOf(quizId));
    }

    /** Sends the answer chosen in a live quiz (post/quizattempt); the screen gets the result, or null. */
    public void submitAnswer(final QuizFragmentListener listener, String answer, String quizId) {
        ApiClient.getInstance().getApi().submitQuizAttempt(UserSession.getInstance().getUserId(), quizId, answer)
                .enqueue(Reply.of(listener, body -> true, body -> listener.submitQuiz(body.getData()), () -> listener.submitQuiz(null)));
    }

    /** The user's rank in the quiz (get/get_quiz_rank), asked while the result screen shows its progress. */
    public void getQuizRank(int quizId, String userId, int score, int totalMarks, final OverviewCallback callback) {
        callback.showRankProgress(true);
        ApiClient.getInstance().getApi().fetchQuizRank(quizId, userId, score, totalMarks).enqueue(Reply.of(callback,
                () -> callback.showRankProgress(false), body -> body.getData() != null,
                body -> callback.showRank(body.getData()), null, null));
    }

    /** The top scorers of the quiz (get/get_top_quiz_scorers), opened from its result. */
    public void getTopScorers(int quizId, final OverviewCallback callback) {
        callback.showRankProgress(true);
        ApiClient.getInstance().getApi().fetchTopQuizScorers(quizId).enqueue(Reply.of(callback,
                () -> callback.showRankProgress(false), body -> body.getData() != null, body -> callback.showTopScorers(body.getData()),
                body -> callback.showTopScorers(new ArrayList<TopScorerItem>()), () -> callback.showTopScorers(new ArrayList<TopScorerItem>())));
    }

    /** The popups shown over the quiz result (get/popupslider). */
    public void getPopups(final OverviewCallback callback) {
        ApiClient.getInstance().getApi().fetchPopupSliders(-1, UserSession.getInstance().getUserId()).enqueue(Reply.of(callback, null,
                body -> body.getPopUpModelArrayList() != null, body -> callback.showPopup(body.getPopUpModelArrayList()), null,
                () -> callback.showPopup(new ArrayList<PopUpModel>())));
    }
}
