package app.listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * Gateway row of the payment sheet of a Google Drive course (kind 0): closes the sheet and starts
 * the payment of the course at its transaction price. The result comes back to the receiver.
 */
public final class RazorpayPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final GoogleDriveCourseActivity activity;
    public final int itemId;
    public final int itemType;
    public final String title;
    public final GoogleDriveCourseModel course;
    public final GoogleDriveCourseActivity receiver;

    public RazorpayPaymentClickListener(GoogleDriveCourseActivity activity, int itemId, int itemType, String title,
                                        GoogleDriveCourseModel course, GoogleDriveCourseActivity receiver, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.title = title;
        this.course = course;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.paymentDialog.dismiss();
                activity.courseViewModel.callPaymentApi(activity, itemId, itemType, title,
                        activity.paymentViewModel.getTransactionPrice(course.getPrice()), receiver, 0, 0, 0);
                break;
        }
    }
}
