/*
 * Starts a course payment from a payment sheet for one of three screens picked by type: 0 for
 * CategorizedCourseActivity, 1 for MainActivity, and anything else for UpTeacherDetailsActivity.
 * Each path dismisses the screen's payment dialog and converts the price text in id0 through the
 * screen's payment view model. It then calls callPaymentApi with the stored ids, the string, the
 * extra activity and a fixed 0.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;

public final class PaymentActionClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final Activity activity1;
    /**
     * This is the price text handed to getTransactionPrice; only the MainActivity path strips an
     * "EMI - " label from it first.
     */
    public final String id0;
    public final int id1;
    public final int id2;
    public final int id3;
    public final int id4;
    public final String str;
    // Selects which activity the click is handled for.
    public final int type;

    public PaymentActionClickListener(CheckoutActivity checkoutActivity, int id1, int id2, String str, String id0, Activity activity, int id3, int id4, int type) {
        this.type = type;
        this.activity = checkoutActivity;
        this.id1 = id1;
        this.id2 = id2;
        this.str = str;
        this.id0 = id0;
        this.activity1 = activity;
        this.id3 = id3;
        this.id4 = id4;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                CategorizedCourseActivity courseActivity = (CategorizedCourseActivity) this.activity;
                courseActivity.paymentDialog.dismiss();
                // The argument order is id1, id2, str, converted price, activity1, 0, id3, id4,
                // and all three paths share it.
                courseActivity.courseViewModel.callPaymentApi(courseActivity.activity, this.id1, this.id2, this.str, courseActivity.paymentViewModel.getTransactionPrice(this.id0), this.activity1, 0, this.id3, this.id4);
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.paymentDialog.dismiss();
                // String.replace removes every "EMI - " occurrence, so "EMI - 999" is passed as
                // "999"; the other screens receive id0 unchanged.
                mainActivity.courseViewModel.callPaymentApi(mainActivity, this.id1, this.id2, this.str, mainActivity.paymentViewModel.getTransactionPrice(this.id0.replace("EMI - ", "")), this.activity1, 0, this.id3, this.id4);
                return;
            }
            default: {
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) this.activity;
                teacherActivity.paymentDialog.dismiss();
                teacherActivity.courseViewModel.callPaymentApi(teacherActivity.activity, this.id1, this.id2, this.str, teacherActivity.paymentViewModel.getTransactionPrice(this.id0), this.activity1, 0, this.id3, this.id4);
                return;
            }
        }
    }
}
