package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FreeClassModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.FreeClassView;
import app.network.ApiClient;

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
        ApiClient.getInstance().getApi().fetchFreeClassExams().enqueue(Reply.of(view, body -> body.getData() != null && !body.getData().isEmpty(),
                body -> view.showYoutubeClasses(body.getData()), () -> view.hideYoutubeClasses()));
    }

    /** The free classes of one type for the exam. */
    public void getLive(String examId, String type, final FreeClassView view) {
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, type)).enqueue(Reply.of(view, body -> body.getData() != null,
                body -> view.showFreeClasses(body.getData()), () -> view.showEmptyState()));
    }

    /** The live classes of the exam followed by the upcoming ones, as one list. */
    public void getLiveAndUpcomingVideos(final String examId, final FreeClassView view) {
        final List<FreeClassModel> classes = new ArrayList<>();
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, LIVE)).enqueue(Reply.of(view, body -> body.getData() != null,
                body -> {
                    classes.addAll(body.getData());
                    fetchUpcoming(examId, view, classes);
                }, () -> fetchUpcoming(examId, view, classes)));
    }

    private void fetchUpcoming(String examId, final FreeClassView view, final List<FreeClassModel> classes) {
        ApiClient.getInstance().getApi().fetchYoutubeClassesByExamType(params(examId, UPCOMING)).enqueue(Reply.of(view, body -> body.getData() != null,
                body -> {
                    classes.addAll(body.getData());
                    view.showFreeClasses(classes);
                }, () -> view.showFreeClasses(classes)));
    }

    public void getYoutubeClassStudy(String examId, final FreeClassView view) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        ApiClient.getInstance().getApi().fetchYoutubeClassStudy(params).enqueue(Reply.of(view, body -> !isEmpty(body.getData()),
                body -> view.showYoutubeStudyClasses(body.getData()), () -> view.showEmptyState()));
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
