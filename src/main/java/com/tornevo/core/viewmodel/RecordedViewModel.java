/*
 * Builds request parameters and hands each reply to a Reply callback, which routes it to the given
 * screen. The subject, topic, concept and free-content calls share one parameter set (start -1,
 * courseid, userid) from courseParams, plus the narrower ids. They report refusals through refused
 * and network failures through failed. The application context supplies the fallback message
 * strings. A 401 on any call goes through Reply to PaymentViewModel.sessionExpired with the
 * listener or view as host.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.AllRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import app.listener.RecentClassesListener;
import app.listener.RecentClassesView;
import app.listeners.RecordListView;
import app.network.ApiClient;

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
        // The four-argument Reply.of sends both a refused and a failed call to an empty list, so
        // the listener always receives a list.
        ApiClient.getInstance().getApi().fetchRecentClasses(recentParams(start)).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.showRecentVideos(body.getData()), () -> listener.showRecentVideos(new ArrayList<AllRecordModel>())));
    }

    /** One page of recent classes; start is the number of classes already listed. */
    public void getRecentClasses(final RecentClassesView view, int start) {
        // Here a refused or failed call shows the empty state instead of an empty list.
        ApiClient.getInstance().getApi().fetchRecentClasses(recentParams(start)).enqueue(Reply.of(view, body -> body.getData() != null,
                body -> view.showRecentClasses(body.getData()), () -> view.showEmptyState()));
    }

    private static Map<String, String> recentParams(int start) {
        // A new mutable map on each call, so the caller may add keys without affecting other
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("userid", UserSession.getInstance().getUserId());
        return params;
    }

    /** The subjects of a purchased course (get/allsubjectfrmlivecourseclass). */
    public void getCourseSubjects(String courseId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        view.setLoading(true);
        // The done step clears loading before the data, the refusal message or the failure message
        // is delivered.
        ApiClient.getInstance().getApi().fetchLiveSubjects(params).enqueue(Reply.of(view, () -> view.setLoading(false),
                body -> body.getData() != null, body -> view.showStudyMaterial(body.getData()),
                body -> refused(view, body != null ? body.getMessage() : null), () -> failed(view)));
    }

    /** The topics of one subject (get/alltopicfrmlivecourseclass). */
    public void getAllTopics(String courseId, String subjectId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        // Topics are narrowed by subject on top of the shared course parameters.
        params.put("subjectid", subjectId);
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveCourseTopics(params).enqueue(Reply.of(view, () -> view.setLoading(false),
                body -> body.getData() != null, body -> view.showTopics(body.getData()),
                body -> refused(view, body != null ? body.getMessage() : null), () -> failed(view)));
    }

    /** The concepts of one topic (get/allconceptfrmlivecourseclass). */
    public void getAllConcepts(String courseId, String subjectId, String topicId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveCourseConcepts(params).enqueue(Reply.of(view, () -> view.setLoading(false),
                body -> body.getData() != null, body -> view.showConcepts(body.getData()),
                body -> refused(view, body != null ? body.getMessage() : null), () -> failed(view)));
    }

    /** The lectures of one concept of a purchased course (get/livecourseclassbycoursesubtopconceptapiv3). */
    public void getConceptRecords(String courseId, String subjectId, String topicId, String conceptId, final RecordListView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        params.put("conceptid", conceptId);
        // Unlike the other course calls this one never toggles loading, so done is null and the
        // view's loading state is left as it was.
        ApiClient.getInstance().getApi().fetchLiveCourseClassesByConcept(params).enqueue(Reply.of(view, null,
                body -> body.getData() != null, body -> view.onRecordsLoaded(body.getData()),
                body -> refused(view, body != null ? body.getMessage() : null), () -> failed(view)));
    }

    /** The free lectures of a course anyone may watch (get/course_class_freecontentv2). */
    public void getFreeContent(String courseId, final RecordListView view, Boolean isFolderCourse) {
        Map<String, String> params = courseParams(courseId);
        // A null isFolderCourse is treated like false and sends "0".
        params.put("folder_wise_course", Boolean.TRUE.equals(isFolderCourse) ? "1" : "0");
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchFreeCourseContent(params).enqueue(Reply.of(view, () -> view.setLoading(false),
                body -> body.getData() != null, body -> view.showRecords(body.getData()),
                body -> refused(view, body != null ? body.getMessage() : null), () -> failed(view)));
    }

    private static Map<String, String> courseParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        // Every course request asks from start -1, so these lists are never paged.
        params.put("start", "-1");
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        return params;
    }

    private void refused(RecordListView view, String serverMessage) {
        // The server's own message is preferred, and a generic one is used when the reply had no
        // body.
        view.onInfoMessage(serverMessage != null ? serverMessage : getApplication().getString(R.string.no_response_from_server));
    }

    private void failed(RecordListView view) {
        // A network failure always shows the same message, regardless of the throwable.
        view.onInfoMessage(getApplication().getString(R.string.server_not_responding));
    }
}
