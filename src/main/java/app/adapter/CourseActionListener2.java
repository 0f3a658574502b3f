/*
 * Handles a tap on a course row of CourseAdapter4, either starting a purchase or sharing the
 * course, depending on the mode fixed at construction. The purchase path records a purchase
 * notification through the adapter's activity and then hands the course id to the adapter's
 * purchase listener. The share path goes to the adapter's share listener, as a dynamic link or as
 * a plain name share depending on app configuration.
 */
package app.adapter;

import android.view.View;

import app.config.AppConfig;
import util.AppUtils;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

public final class CourseActionListener2 implements View.OnClickListener{

    // 0 = buy the course, anything else = share it
    public final int mode;
    public final CourseAdapter4 owner;
    public final CourseModel course;

    public CourseActionListener2(CourseAdapter4 courseAdapter4, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.owner = courseAdapter4;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The notification is saved before the purchase listener runs, tagged as a course
                // purchase with the course's name, id, thumbnail and test series id.
                AppUtils.savePurchaseNotification(this.owner.activity,
                        new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(),
                                this.course.getCourseThumbnail(), this.course.getTest_series_id(), PurchaseType.Course));
                this.owner.purchaseListener.purchaseCourse(this.course.getId());
                return;
            }
            default: {
                // With dynamic links enabled, the share carries the id, name, the "courses"
                // section tag and the thumbnail; otherwise only the course name is passed.
                if (AppConfig.isDynamicLinkEnabled()) {
                    this.owner.shareListener.shareWithDynamicLink(new DynamicLinkModel(this.course.getId(),
                            this.course.getCourseName(), "courses", this.course.getCourseThumbnail()));
                } else {
                    this.owner.shareListener.shareCourse(this.course.getCourseName());
                }
                return;
            }
        }
    }
}
