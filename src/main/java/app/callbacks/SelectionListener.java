package app.callbacks;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Results of the instructor and search screen: its course lists, videos and the state callbacks of
 * its requests.
 */
public interface SelectionListener {
    void showCourseSummaries(List<CourseModel> list);

    void showCourseList(List<CourseModel> list);

    void showSearchResults(List<CourseModel> list);

    void hideCourses();

    void showYoutubeClasses(List<AllRecordYoutubeClassModel> list);

    void showAllRecords(List<AllRecordModel> list);

    void onCallbackC();

    void onCallbackC1();

    void onCallbackI();

    void onCallbackN();

    void onCallbackQ();

    void onCallbackR();

    void onCallbackS(boolean flag);

    void onCallbackY();

    void onCallbackZ();
}
