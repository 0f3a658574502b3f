/*
 * Loads one course's quiz titles for the signed-in user and hands them to the fragment that asked.
 * The view model keeps no state between calls. A 401 shows the session message only while the
 * fragment still has a context, then asks the fragment to refresh its host.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.ArrayList;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.CourseQuizFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads the quizzes of one course (get/quiztitlesbycourse) into CourseQuizFragment. Any failure
 * hands it an empty list, which shows its "No Quizzes" panel.
 */
public class CourseQuizViewModel extends ViewModel {

    public void getCourseQuiz(final CourseQuizFragment fragment, String courseId) {
        ApiClient.getInstance().getApi().fetchQuizTitlesByCourse(courseId, UserSession.getInstance().getUserId())
                .enqueue(new Callback<QuizTitlesResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                        // A successful reply passes its data on unchanged, which may be null if
                        // the server leaves it out; no empty list is substituted on this path.
                        if (response.isSuccessful() && response.body() != null) {
                            fragment.showQuizTitles(response.body().getData());
                        } else if (response.code() == 401) {
                            // getContext returns null once the fragment is detached, so the toast
                            // is skipped then while refreshHost still runs.
                            Context context = fragment.getContext();
                            if (context != null) {
                                Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            }
                            fragment.refreshHost();
                        } else {
                            fragment.showQuizTitles(new ArrayList<QuizTitleModel>());
                        }
                    }

                    @Override
                    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                        Timber.d("getCourseQuiz: %s", t.getMessage());
                        fragment.showQuizTitles(new ArrayList<QuizTitleModel>());
                    }
                });
    }
}
