/*
 * Confirms a chosen payment option from a payment dialog. The host's paymentDialog is closed, a
 * price is turned into a transaction price through paymentViewModel.getTransactionPrice, and that
 * price is passed to paymentApiViewModel.callPaymentApi with the course id, test id, name, stored
 * Activity and both flags. The constructor used fixes kind: the categorized-course constructor
 * with a CourseModel sets 0, and the course constructor with a plan string sets 1.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;

import java.io.Serializable;

public final class CoursePaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionHost activity;
    public final int courseId;
    public final int testId;
    public final String name;
    /**
     * Holds a CourseModel for kind 0 or a plan label String for kind 1; onClick casts it according
     * to kind.
     */
    public final Serializable model;
    /**
     * In kind 0, flag is used twice: once to read the course price from the model, and again as an
     * argument to callPaymentApi.
     */
    public final int flag;
    public final int flag2;
    public final Activity activityContext;
    
    public CoursePaymentClickListener(final CategorizedCourseActivity activity, final int courseId, final int testId, final String name, final CourseModel model, final int flag, final int flag2, final Activity activityContext) {
        super();
        this.kind = 0;
        this.activity = activity;
        this.courseId = courseId;
        this.testId = testId;
        this.name = name;
        this.model = model;
        this.flag = flag;
        this.flag2 = flag2;
        this.activityContext = activityContext;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) this.activity;
                CourseModel model = (CourseModel) this.model;
                activity.paymentDialog.dismiss();
                // The literal 0 passed after activityContext is the same in both branches.
                activity.paymentApiViewModel.callPaymentApi(activity.context, this.courseId, this.testId, this.name,
                        activity.paymentViewModel.getTransactionPrice(activity.getCoursePrice(model, this.flag)),
                        this.activityContext, 0, this.flag, this.flag2);
                return;
            }
            default: {
                CourseActivity activity = (CourseActivity) this.activity;
                String plan = (String) this.model;
                activity.paymentDialog.dismiss();
                activity.paymentApiViewModel.callPaymentApi(activity.context, this.courseId, this.testId, this.name,
                        activity.paymentViewModel.getTransactionPrice(plan.replace("EMI - ", "")),
                        this.activityContext, 0, this.flag, this.flag2);
                return;
            }
        }
    }
    
    /**
     * Parameter order differs from the first constructor: activityContext comes before the two
     * flags here.
     */
    public CoursePaymentClickListener(final CourseActivity activity, final int courseId, final int testId, final String name, final String model, final Activity activityContext, final int flag, final int flag2) {
        super();
        this.kind = 1;
        this.activity = activity;
        this.courseId = courseId;
        this.testId = testId;
        this.name = name;
        this.model = model;
        this.activityContext = activityContext;
        this.flag = flag;
        this.flag2 = flag2;
    }
}
