package app.interfaces;

import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * Course detail screens that show the course's faculties and FAQs (FacultyViewModel.getFaculties,
 * FAQViewModel.getFAQs). A screen without one of the sections ignores it.
 */
public interface ViewStateListener {
    default void showFaculties(List<FacultyDataModel> facultyModels) {
    }

    default void showFaqs(List<FAQDataModel> faqModels) {
    }
}
