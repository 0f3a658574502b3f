/*
 * Handles two clicks of CourseDetailFragment2's payment dialogs: action 0 closes the secondary
 * dialog, and any other action closes the bottom sheet, then calls the payment API for the
 * fragment's course with zero for all three numeric arguments.
 */
package app.ui;

import android.view.View;

public final class PaymentDialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final CourseDetailFragment2 owner;

    public PaymentDialogClickListener(CourseDetailFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                owner.secondaryDialog.dismiss();
                break;
            }
            default: {
                CourseDetailFragment2 fragment = owner;
                fragment.bottomSheet.dismiss();
                fragment.courseViewModel.callPaymentApi(fragment.thisFragment, fragment.course, 0, 0, 0);
                break;
            }
        }
    }
}
