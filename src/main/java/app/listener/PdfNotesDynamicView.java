package app.listener;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Screen fed by PDFNotesDynamicViewModel: loading state, pages of notes, study models and
 * messages.
 */
public interface PdfNotesDynamicView {
    void showLoading(boolean loading);

    void onInfoMessage(String message);

    void showPdfNotes(List<PDFNotesDynamicListDataModel> list);

    void showStudyModels(List<StudyModel> list);
}
