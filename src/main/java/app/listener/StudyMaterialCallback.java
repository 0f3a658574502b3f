package app.listener;

import app.callbacks.FolderCourseErrorListener;

import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Screens fed by the study material requests (e-books, class notes, PDFs). The screens name the
 * list call differently; each default passes on to the next name. Empty and error states come
 * through FolderCourseErrorListener.
 */
public interface StudyMaterialCallback extends FolderCourseErrorListener.EmptyStateView {

    default void showStudyMaterials(List<StudyModel> list) {
        onStudyMaterialsLoaded(list);
    }

    default void onStudyMaterialsLoaded(List<StudyModel> list) {
        showEbooks(list);
    }

    default void showEbooks(List<StudyModel> list) {
    }

    default void showStudyMaterialCategories(List<StudyMaterialUniqueCategoryData> categories) {
    }
}
