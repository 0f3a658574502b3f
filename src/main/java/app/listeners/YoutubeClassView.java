package app.listeners;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

/**
 * Screens of free YouTube classes: the exams that have classes and the study items of one exam.
 */
public interface YoutubeClassView {
    void showYoutubeStudy(List<? extends YoutubeClassStudyModel> studyData);

    void onExamsLoaded(List<? extends YoutubeClassExamListModel> titles);
}
