/*
 * Handles clicks on a course row for CourseAdapter6 and does one of four things chosen by action:
 * open installment payment, start a purchase, save a purchase notification and select the course,
 * or share it. Each listener keeps the adapter and the course it was built with, and reads the
 * adapter's activity, courseListener or clickHandler only when clicked.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.config.AppConfig;
import util.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import com.google.gson.Gson;

import timber.log.Timber;

public final class CourseActionClickListener implements View.OnClickListener {

    // action selects which of the adapter's buttons this listener serves
    public final int action;
    public final CourseAdapter6 owner;
    public final CourseModel model;

    public CourseActionClickListener(final CourseAdapter6 owner, final CourseModel model, final int action) {
        this.action = action;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0:
                final CourseAdapter6 owner1 = this.owner;
                final CourseModel model2 = this.model;
                // The course is stored as JSON in app preferences before the activity starts.
                // apply updates the in-memory preferences at once and writes to disk later.
                AppUtils.getAppPreferences(owner1.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(model2)).apply();
                final Intent intent = new Intent(owner1.activity, CourseInstallmentActivity.class);
                owner1.activity.startActivity(intent);
                break;

            case 1:
                final CourseAdapter6 owner2 = this.owner;
                final CourseModel model3 = this.model;
                Timber.d(model3.toString());
                // Selection is recorded on courseListener before the activity's purchase step
                // runs.
                owner2.courseListener.onCourseSelected(model3);
                owner2.activity.onPurchaseClicked();
                break;

            case 2:
                final CourseAdapter6 owner3 = this.owner;
                final CourseModel model4 = this.model;
                // The notification carries name, id, thumbnail, test series id and the Course
                // purchase type, and is saved before the course is selected by id.
                AppUtils.savePurchaseNotification(owner3.activity, new PurchaseNotificationModel(model4.getCourseName(), model4.getId(), model4.getCourseThumbnail(), model4.getTest_series_id(), PurchaseType.Course));
                owner3.courseListener.selectCourseById(model4.getId());
                break;

            // Any action other than 0, 1 or 2 shares the course.
            default:
                final CourseAdapter6 owner4 = this.owner;
                final CourseModel model = this.model;
                if (AppConfig.isDynamicLinkEnabled()) {
                    owner4.clickHandler.shareDynamicLink(new DynamicLinkModel(model.getId(), model.getCourseName(), "courses", model.getCourseThumbnail()));
                    // This break keeps the plain-name share below from also running after the
                    // dynamic link is sent.
                    break;
                }
                owner4.clickHandler.shareCourseName(model.getCourseName());
                break;
        }
    }
}
