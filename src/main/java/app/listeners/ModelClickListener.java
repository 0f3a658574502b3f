package app.listeners;

import android.view.View;

import app.adapter.CourseAdapter4;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

/**
 * Course button of CourseAdapter4 (kind 10). It reads "view course" for a bought or free course,
 * which then opens, and "buy course" otherwise, which starts the course's payment.
 */
public final class ModelClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseAdapter4 adapter;
    public final CourseModel course;

    public ModelClickListener(CourseAdapter4 adapter, CourseModel course, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10: {
                CategorizedCourseActivity activity = adapter.activity;
                if ("1".equals(course.getIsPaid()) || "0".equals(course.getPrice())) {
                    activity.openCourseContent(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else {
                    // Item type 1 is a course; no book is added from the list.
                    activity.startPayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), course, activity, 0, 0,
                            new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                }
                break;
            }
        }
    }
}
