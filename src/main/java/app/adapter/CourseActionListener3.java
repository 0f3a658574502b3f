/*
 * Handles clicks on a course item of CourseAdapter6, with actionType choosing the action. Type 0
 * saves a purchase notification and marks the course selected. It then uses isPaid and
 * purchasedIds to start payment, open course details, or open the buy sheet. Type 1 writes the
 * course as JSON under COURSE_INSTALLMENT_MODEL in the app preferences and starts
 * CourseInstallmentActivity. Any other type logs, selects and opens the course.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import util.AppUtils;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.google.gson.Gson;

import timber.log.Timber;

public final class CourseActionListener3 implements View.OnClickListener {
    public final int actionType;
    public final CourseAdapter6 owner;
    public final CourseModel course;


    public CourseActionListener3(CourseAdapter6 owner, CourseModel course,  int actionType
    ) {
        this.owner = owner;
        this.course = course;
        this.actionType = actionType;
    }


    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:

                AppUtils.savePurchaseNotification(
                        owner.activity,
                        new PurchaseNotificationModel(
                                course.getCourseName(), course.getId(), course.getCourseThumbnail(),
                                course.getTest_series_id(), PurchaseType.Course
                        )
                );

                // Selection is set before branching, so every path below runs with this course
                // selected.
                owner.courseListener.setSelectedCourse(course);
                // Only an isPaid of exactly "1" reaches the purchasedIds check; any other value,
                // null included, opens the buy sheet.
                if ("1".equals(course.getIsPaid())) {

                    if (owner.purchasedIds.contains(course.getId())) {
                        // The course id must parse as an int, or parseInt throws
                        // NumberFormatException before payment starts.
                        owner.activity.initiatePayment(
                                Integer.parseInt(course.getId()),
                                PurchaseType.Course.getKey(),
                                course.getCourseName(),
                                course.getPrice(),
                                owner.activity,
                                0,0, new PaymentDetailsModel(
                                        course.getPriceKicker(),course.getCourseThumbnail()
                                )
                        );
                    } else {
                        owner.activity.openCourseDetails(
                                course,
                                course.getId(),
                                course.getTest_series_id(),
                                course.getIsPaid()
                        );
                    }
                } else {
                    owner.openBuySheet(course);
                }
                return;
            case 1:

                // apply updates the in-memory preferences at once and writes to disk later, so the
                // value is in place before the activity is started.
                AppUtils.getAppPreferences(owner.activity)
                        .edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course))
                        .apply();
                owner.activity.startActivity(
                        new Intent(owner.activity, CourseInstallmentActivity.class));
                return;
            default:

                Timber.d(course.toString());
                owner.courseListener.setSelectedCourse(course);
                owner.activity.openSelectedCourse();
                return;
        }
    }
}
