package app.adapter;

import android.view.View;

import app.config.AppConfig;
import util.AppUtils;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

/**
 * Kind 0: the free button of a CourseAdapter4 row enrols the user in the course (a purchase
 * notification is saved first). Kind 1: the share button shares the course, as a dynamic link
 * when those are enabled.
 */
public final class CategorizedCourseClickListener implements View.OnClickListener {
    public final CourseAdapter4 owner;
    public final CourseModel course;
    public final int kind;

    public CategorizedCourseClickListener(CourseAdapter4 owner, CourseModel course, int kind) {
        this.owner = owner;
        this.course = course;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            AppUtils.savePurchaseNotification(owner.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                    course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
            owner.callback.buyCourseForFree(course.getId());
        } else if (AppConfig.isDynamicLinkEnabled()) {
            owner.listener.shareDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "courses", course.getCourseThumbnail()));
        } else {
            owner.listener.shareCourseName(course.getCourseName());
        }
    }
}
