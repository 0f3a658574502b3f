/*
 * Handles the two click actions on a CourseAdapter3 course card; mode chooses which one runs. Mode
 * 0 saves a purchase notification for the course and asks the adapter's callback to buy it for
 * free. Any other mode opens the course. When isPaid is "1", the course goes to the
 * openPurchasedCourse of whichever host screen the adapter's activity is. Otherwise it opens
 * through one of the adapter's two unpaid-course methods, chosen by hideActions.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import util.AppUtils;

import java.util.Objects;

public final class CourseClickListener3 implements View.OnClickListener {
    /**
     * Only 0 picks the free-purchase action; every other value, not just 1, picks the open action.
     */
    public final int mode;
    public final CourseAdapter3 owner;
    public final CourseModel course;

    public CourseClickListener3(CourseAdapter3 courseAdapter, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.owner = courseAdapter;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CourseModel courseModel = this.course;
                CourseAdapter3 courseAdapter = this.owner;
                // The notification is built from the course's name, id, thumbnail and test series
                // id, tagged PurchaseType.Course. It is saved before buyCourseForFree is called
                // with the course id.
                AppUtils.savePurchaseNotification(courseAdapter.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                courseAdapter.callback.buyCourseForFree(courseModel.getId());
                return;
            }
            default: {
                CourseModel courseModel = this.course;
                CourseAdapter3 courseAdapter = this.owner;
                Objects.requireNonNull(courseAdapter);
                // The literal comes first, so a null isPaid counts as not "1" and takes the unpaid
                // path instead of throwing.
                if ("1".equals(courseModel.getIsPaid())) {
                    Activity activity = courseAdapter.activity;
                    // Each host screen has its own openPurchasedCourse, and only CourseActivity
                    // also takes the model. If the activity is none of the three, the click does
                    // nothing.
                    if (activity instanceof CourseActivity) {
                        CourseActivity courseActivity = (CourseActivity)activity;
                        courseActivity.openPurchasedCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity)activity;
                        mainActivity.openPurchasedCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                    if (activity instanceof UpTeacherDetailsActivity) {
                        UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity)activity;
                        upTeacherDetailsActivity.openPurchasedCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                        return;
                    }
                    return;
                }
                // hideActions decides which of the adapter's two unpaid-course methods runs. Both
                // receive the same course model.
                if (courseAdapter.hideActions) {
                    courseAdapter.openUnpaidCourseWithoutActions(courseModel);
                    return;
                }
                courseAdapter.openUnpaidCourse(courseModel);
                return;
            }
        }
    }
}
