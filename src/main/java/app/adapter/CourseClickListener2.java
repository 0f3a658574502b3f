/*
 * Click handler for a course row that either starts a purchase or shares the course, chosen by the
 * integer given at construction. Action 0 takes the purchase path: a paid course asks the
 * adapter's host activity to show a purchase dialog, and any other case calls the adapter's
 * startPurchase. Every other action value shares the course through the adapter's
 * dynamicLinkListener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import app.config.AppConfig;

public final class CourseClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final CourseAdapter3 presenter;
    public final CourseModel course;

    // Constructor to pass necessary dependencies
    public CourseClickListener2(CourseAdapter3 presenter, CourseModel course, int i) {
        this.actionType = i;
        this.presenter = presenter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                // When AppConfig reports payments disabled, startPurchase runs even for a paid
                // course, and no dialog is shown.
                if (AppConfig.isPaymentDisabled()) {
                    presenter.startPurchase(course);
                } else if ("1".equals(course.getIsPaid())) {
                    // Handle purchase logic based on activity context
                    if (presenter.activity instanceof CourseActivity) {
                        ((CourseActivity) presenter.activity).showPurchaseDialog(course, course.getId(),
                                course.getTest_series_id(), course.getIsPaid());
                    } else if (presenter.activity instanceof MainActivity) {
                        ((MainActivity) presenter.activity).showPurchaseDialog(course, course.getId(),
                                course.getTest_series_id(), course.getIsPaid());
                    } else if (presenter.activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) presenter.activity).showPurchaseDialog(course.getId(),
                                course.getTest_series_id(), course.getIsPaid());
                    }
                } else {
                    // Reached for any isPaid value other than the exact string "1", including
                    // null, because "1".equals(null) is false.
                    presenter.startPurchase(course);
                }
                // If the host activity is none of the three checked types, a click on a paid
                // course ends here with no dialog and no purchase.
                return;
            // Any actionType other than 0 lands here, so 1, 7 and -1 all share the course.
            default:
                // Share the course, through a dynamic link when those are enabled
                if (AppConfig.isDynamicLinkEnabled()) {
                    presenter.dynamicLinkListener.shareDynamicLink(new DynamicLinkModel(course.getId(),
                            course.getCourseName(), "courses", course.getCourseThumbnail()));
                } else {
                    presenter.dynamicLinkListener.shareCourse(course.getCourseName());
                }
        }
    }
}
