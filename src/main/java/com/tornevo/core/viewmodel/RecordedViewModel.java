package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.MyCourseStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import app.listener.RecentClassesListener;
import app.listener.RecentClassesView;
import app.listeners.RecordListView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Recorded lectures of a purchased course, browsed subject by subject, topic by topic and concept
 * by concept, the free content of a course, and the user's recently watched classes.
 */
public class RecordedViewModel extends AndroidViewModel {

    public RecordedViewModel(@NonNull Application application) {
        super(application);
    }

    /** All recent classes (start -1), for the home screen section. */
    public void getRecentClasses(final RecentClassesListener listener, int start) {
        ApiClient.getInstance().getApi().fetchRecentClasses(recentParams(start)).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.showRecentVideos(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.showRecentVideos(new ArrayList<AllRecordModel>());
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("getRecentClasses: %s", t.getMessage());
                listener.showRecentVideos(new ArrayList<AllRecordModel>());
            }
        });
    }

    /** One page of recent classes; start is the number of classes already listed. */
    public void getRecentClasses(final RecentClassesView view, int start) {
        ApiClient.getInstance().getApi().fetchRecentClasses(recentParams(start)).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showRecentClasses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("getRecentClasses: %s", t.getMessage());
                view.showEmptyState();
            }
        });
    }

    private static Map<String, String> recentParams(int start) {
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("userid", UserSession.getInstance().getUserId());
        return params;
    }

    /** The subjects of a purchased course (get/allsubjectfrmlivecourseclass). */
    public void getCourseSubjects(String courseId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveSubjects(params).enqueue(new Callback<MyCourseStudyResponse>() {
            @Override
            public void onResponse(Call<MyCourseStudyResponse> call, Response<MyCourseStudyResponse> response) {
                view.setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showStudyMaterial(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.onInfoMessage(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<MyCourseStudyResponse> call, Throwable t) {
                Timber.d("getCourseSubjects: %s", t.getMessage());
                view.setLoading(false);
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /** The topics of one subject (get/alltopicfrmlivecourseclass). */
    public void getAllTopics(String courseId, String subjectId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveCourseTopics(params).enqueue(new Callback<AllTopicResponse>() {
            @Override
            public void onResponse(Call<AllTopicResponse> call, Response<AllTopicResponse> response) {
                view.setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showTopics(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.onInfoMessage(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<AllTopicResponse> call, Throwable t) {
                Timber.d("getAllTopics: %s", t.getMessage());
                view.setLoading(false);
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /** The concepts of one topic (get/allconceptfrmlivecourseclass). */
    public void getAllConcepts(String courseId, String subjectId, String topicId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveCourseConcepts(params).enqueue(new Callback<AllConceptsResponse>() {
            @Override
            public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                view.setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showConcepts(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.onInfoMessage(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                Timber.d("getAllConcepts: %s", t.getMessage());
                view.setLoading(false);
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /** The lectures of one concept of a purchased course (get/livecourseclassbycoursesubtopconceptapiv3). */
    public void getConceptRecords(String courseId, String subjectId, String topicId, String conceptId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        params.put("conceptid", conceptId);
        ApiClient.getInstance().getApi().fetchLiveCourseClassesByConcept(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.onRecordsLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.onInfoMessage(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("getConceptRecords: %s", t.getMessage());
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /** The free lectures of a course anyone may watch (get/course_class_freecontentv2). */
    public void getFreeContent(String courseId, final RecordListView view, Boolean isFolderCourse) {
        Map<String, String> params = courseParams(courseId);
        params.put("folder_wise_course", Boolean.TRUE.equals(isFolderCourse) ? "1" : "0");
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchFreeCourseContent(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                view.setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showRecords(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.onInfoMessage(message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("getFreeContent: %s", t.getMessage());
                view.setLoading(false);
                view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    private static Map<String, String> courseParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        return params;
    }

    private String message(String serverMessage) {
        return serverMessage != null ? serverMessage : getApplication().getString(R.string.no_response_from_server);
    }
}
