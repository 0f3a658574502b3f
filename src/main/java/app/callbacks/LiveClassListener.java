package app.callbacks;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.List;

/**
 * Home screen data of the live-class home: course categories, PDF notes and the end of a refresh.
 */
public interface LiveClassListener {
    void showCourseCategories(List<CourseCategoryItem> categories);

    void showPdfNotes(List<PDFNotesDynamicDataModel> pdfNotes);

    void stopRefreshing();
}
