package app.listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

/**
 * Receives the study pass purchases (teachers) and their course list from StudyPassViewModel.
 */
public interface PurchasesListener {
    void onPurchasesLoaded(List<StudyPassDataModel> teachersList);

    void onCourseListLoaded(List<CourseModel> courseList);
}
