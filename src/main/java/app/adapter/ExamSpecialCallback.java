/*
 * Callback for a chosen exam special; its click default simply forwards the model to
 * onExamSpecialSelected.
 */
package app.adapter;

import com.tornevo.core.model.ExamSpecialModel;

public interface ExamSpecialCallback {
    void onExamSpecialSelected(ExamSpecialModel model);

    default void onExamSpecialClick(ExamSpecialModel model) {
        onExamSpecialSelected(model);
    }
}
