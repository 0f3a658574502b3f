package app.callback;

import com.tornevo.core.model.TestSeriesSubjectDataModel;

import java.util.List;

/**
 * Receives the subjects of a test series, to open the subject list. The screens name this call
 * differently; each default passes on to the next name.
 */
public interface StudyMaterialListener {
    default void openTestSeriesSubjects(List<TestSeriesSubjectDataModel> subjects) {
        openSubjectList(subjects);
    }

    default void openSubjectList(List<TestSeriesSubjectDataModel> subjects) {
    }
}
