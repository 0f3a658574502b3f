package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.FreeClassView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Free (YouTube) classes of an exam: by type (get/youtubeclassbyexamandtypev2, "1" live,
 * "2" upcoming), the study list (get/youtubeclassstudyapi), and the exams that have free classes
 * (get/freeclassmaterialexamslist).
 */
public class FreeCoursesViewModel extends ViewModel {

    private static final String LIVE = "1";
    private static final String UPCOMING = "2";

    /** The exams with free classes, for the home screen; it hides the section when there are none. */
    public void getFreeCourses(final FreeClassView view) {
        ApiClient.getInstance().getApi().fetchFreeClassExams().enqueue(new Callback<YoutubeClassExamListResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !response.body().getData().isEmpty()) {
                    view.showYoutubeClasses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.hideYoutubeClasses();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                Timber.d("getFreeCourses: %s", t.getMessage());
                view.hideYoutubeClasses();
            }
        });
    }

    /** The free classes of one type for the exam. */
    public void getLive(String examId, String type, final FreeClassView view) {
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, type)).enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showFreeClasses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                Timber.d("getLive: %s", t.getMessage());
                view.showEmptyState();
            }
        });
    }

    /** The live classes of the exam followed by the upcoming ones, as one list. */
    public void getLiveAndUpcomingVideos(final String examId, final FreeClassView view) {
        final List<FreeClassModel> classes = new ArrayList<>();
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, LIVE)).enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    classes.addAll(response.body().getData());
                }
                fetchUpcoming(examId, view, classes);
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                Timber.d("getLiveAndUpcomingVideos: %s", t.getMessage());
                fetchUpcoming(examId, view, classes);
            }
        });
    }

    private void fetchUpcoming(String examId, final FreeClassView view, final List<FreeClassModel> classes) {
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, UPCOMING)).enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    classes.addAll(response.body().getData());
                }
                view.showFreeClasses(classes);
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                Timber.d("getLiveAndUpcomingVideos: %s", t.getMessage());
                view.showFreeClasses(classes);
            }
        });
    }

    public void getYoutubeClassStudy(String examId, final FreeClassView view) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        ApiClient.getInstance().getApi().fetchYoutubeClassStudy(params).enqueue(new Callback<YoutubeClassStudyResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassStudyResponse> call, Response<YoutubeClassStudyResponse> response) {
                if (response.isSuccessful() && response.body() != null && !isEmpty(response.body().getData())) {
                    view.showYoutubeStudyClasses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassStudyResponse> call, Throwable t) {
                Timber.d("getYoutubeClassStudy: %s", t.getMessage());
                view.showEmptyState();
            }
        });
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static Map<String, String> params(String examId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("type", type);
        params.put("examid", examId);
        return params;
    }
}
