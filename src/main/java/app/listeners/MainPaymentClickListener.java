/*
 * Confirms a payment on the main screen by closing paymentDialog and calling
 * paymentApiViewModel.callPaymentApi. The call gets the course id, the transaction price derived
 * from amount, the given Activity and three zero values. Unlike the other payment listeners, it
 * passes no test id or name.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

public final class MainPaymentClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int courseId;
    public final String amount;
    public final Activity context;
    /**
     * The only constructor fixes zero and zero2 at 0.
     */
    public final int zero;
    public final int zero2;

    public MainPaymentClickListener(MainActivity activity, int courseId, String amount, Activity context) {
        this.activity = activity;
        this.courseId = courseId;
        this.amount = amount;
        this.context = context;
        this.zero = 0;
        this.zero2 = 0;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.paymentDialog.dismiss();
        this.activity.paymentApiViewModel.callPaymentApi(this.activity, this.courseId,
                this.activity.paymentViewModel.getTransactionPrice(this.amount), this.context, 0, this.zero, this.zero2);
    }
}
