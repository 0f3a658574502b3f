package app.listeners;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;

import java.util.List;

/**
 * Screens fed by RecordedViewModel (course subjects, topics, concepts and recorded items).
 * The two screens name most calls differently; each default passes on to the other name, so
 * either name reaches the screen's own method.
 */
public interface RecordListView {
    void onInfoMessage(String message);

    void onRecordsLoaded(List<AllRecordModel> list);

    default void setLoading(boolean loading) {
        setRefreshing(loading);
    }

    default void setRefreshing(boolean refreshing) {
    }

    default void showRecords(List<AllRecordModel> list) {
        onRecordsRefreshed(list);
    }

    default void onRecordsRefreshed(List<AllRecordModel> list) {
    }

    default void showStudyMaterial(List<MyCourseStudyModel> list) {
        onCourseStudiesLoaded(list);
    }

    default void onCourseStudiesLoaded(List<MyCourseStudyModel> list) {
    }

    default void showTopics(List<AllTopicModel> list) {
        onTopicsLoaded(list);
    }

    default void onTopicsLoaded(List<AllTopicModel> list) {
    }

    default void showConcepts(List<AllConceptModel> list) {
        onConceptsLoaded(list);
    }

    default void onConceptsLoaded(List<AllConceptModel> list) {
    }
}
