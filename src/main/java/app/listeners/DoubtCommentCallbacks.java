package app.listeners;

import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;

import java.util.List;

/**
 * Doubt screens fed by CustomDoubtsViewModel: exams, teachers, doubts, comments, and the results
 * of posting and deleting. The doubt list screen and the comment screen name most calls
 * differently; each default passes on to the other name, so the one a screen overrides receives
 * it.
 */
public interface DoubtCommentCallbacks {
    void showComments(List<DoubtCommentDataModel> comments);

    default void onExamsLoaded(List<DoubtExamDataModel> exams) {
        showExamFilter(exams);
    }

    default void showExamFilter(List<DoubtExamDataModel> exams) {
    }

    default void onTeachersLoaded(List<TeacherModel> teachers) {
        showTeacherSpinner(teachers);
    }

    default void showTeacherSpinner(List<TeacherModel> teachers) {
    }

    default void onDoubtsLoaded(List<DoubtListDataModel> doubts) {
        showDoubts(doubts);
    }

    default void showDoubts(List<DoubtListDataModel> doubts) {
    }

    /** A doubt or comment was posted: empty the input form. */
    default void clearInputs() {
        clearForm();
    }

    default void clearForm() {
    }

    default void onDeleteResult(boolean status) {
        onDoubtDeleted(status);
    }

    default void onDoubtDeleted(boolean status) {
    }

    /** Posts the typed doubt or comment, with the path of the attached file ("" for none). */
    default void postComment(String path) {
        postDoubt(path);
    }

    default void postDoubt(String path) {
    }
}
