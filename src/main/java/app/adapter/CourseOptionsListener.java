/*
 * Handles taps on a CourseAdapter6 course row, with three actions chosen by the mode fixed at
 * construction: buy, share, or a demo or EMI screen. Buying records a purchase notification
 * through the adapter's activity before handing the course id to the adapter's purchase listener.
 * Sharing goes to the adapter's share listener, with or without a dynamic link depending on
 * configuration. Every other mode opens a demo when demos are enabled and EmiActivity when they
 * are not, all through the owning adapter's activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import util.AppUtils;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

public final class CourseOptionsListener implements View.OnClickListener{

    // 0 = buy the course, 1 = share it, anything else = demo or EMI screen
    public final int mode;
    public final CourseAdapter6 owner;
    public final CourseModel course;

    public CourseOptionsListener(CourseAdapter6 courseAdapter6, CourseModel courseModel, int mode) {
        this.mode = mode;
        this.owner = courseAdapter6;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The notification is saved first, then the purchase listener is called with the
                // course id, so both happen on every buy tap.
                AppUtils.savePurchaseNotification(this.owner.activity,
                        new PurchaseNotificationModel(this.course.getCourseName(), this.course.getId(),
                                this.course.getCourseThumbnail(), this.course.getTest_series_id(), PurchaseType.Course));
                this.owner.purchaseListener.purchaseCourse(this.course.getId());
                return;
            }
            case 1: {
                // With dynamic links on, the share gets the id, name, the "courses" section tag
                // and the thumbnail; otherwise only the course name.
                if (AppConfig.isDynamicLinkEnabled()) {
                    this.owner.shareListener.shareWithDynamicLink(new DynamicLinkModel(this.course.getId(),
                            this.course.getCourseName(), "courses", this.course.getCourseThumbnail()));
                } else {
                    this.owner.shareListener.shareCourse(this.course.getCourseName());
                }
                return;
            }
            default: {
                // Reached by any mode other than 0 or 1: the demo path logs a "View Demo" event
                // and then opens the demo with the course's id, test series id and paid flag.
                if (AppConfig.isDemoEnabled()) {
                    // Integer.parseInt needs the course id to be a decimal integer string; a
                    // non-numeric id throws NumberFormatException before showDemo is reached.
                    this.owner.activity.trackEvent("View Demo", 1, Integer.parseInt(this.course.getId()), false);
                    this.owner.activity.showDemo(this.course, this.course.getId(), this.course.getTest_series_id(),
                            this.course.getIsPaid());
                } else {
                    Intent intent = new Intent(this.owner.activity, EmiActivity.class);
                    // EmiActivity receives the course id under the "itemId" extra.
                    intent.putExtra("itemId", this.course.getId());
                    this.owner.activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
