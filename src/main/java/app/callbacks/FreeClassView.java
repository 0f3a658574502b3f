package app.callbacks;

import app.callback.ProgressListener;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.List;

/**
 * Screens of the free (YouTube) classes: the classes, their exams and their study lists. The
 * screens name these calls differently; each default passes on to the next name, so the one a
 * screen overrides receives the call. A free class on Vimeo is played from the links the Vimeo
 * view model fetches (ProgressListener).
 */
public interface FreeClassView extends FolderCourseErrorListener.EmptyStateView, ProgressListener {

    default void showFreeClasses(List<? extends FreeClassModel> classes) {
        onFreeClassesLoaded(classes);
    }

    default void onFreeClassesLoaded(List<? extends FreeClassModel> classes) {
    }

    /** The exam list of the free classes. */
    default void showYoutubeClasses(List<? extends YoutubeClassExamListModel> exams) {
        onExamsLoaded(exams);
    }

    default void onExamsLoaded(List<? extends YoutubeClassExamListModel> exams) {
        onExamListLoaded(exams);
    }

    default void onExamListLoaded(List<? extends YoutubeClassExamListModel> exams) {
        showExamList(exams);
    }

    default void showExamList(List<? extends YoutubeClassExamListModel> exams) {
        onYoutubeExamsLoaded(exams);
    }

    default void onYoutubeExamsLoaded(List<? extends YoutubeClassExamListModel> exams) {
    }

    /** The study list of the free classes. */
    default void showYoutubeStudyClasses(List<? extends YoutubeClassStudyModel> studyList) {
        showYoutubeStudy(studyList);
    }

    default void showYoutubeStudy(List<? extends YoutubeClassStudyModel> studyList) {
        onStudyListLoaded(studyList);
    }

    default void onStudyListLoaded(List<? extends YoutubeClassStudyModel> studyList) {
        showStudyCourses(studyList);
    }

    default void showStudyCourses(List<? extends YoutubeClassStudyModel> studyList) {
        onYoutubeStudyListLoaded(studyList);
    }

    default void onYoutubeStudyListLoaded(List<? extends YoutubeClassStudyModel> studyList) {
    }

    default void hideYoutubeClasses() {
    }
}
