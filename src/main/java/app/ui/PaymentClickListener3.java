/*
 * Handles clicks in FolderCourseDetailFragment's payments dialog, where action chooses the
 * behaviour. Action 0 dismisses the dialog and starts payment for orderModel through
 * customPaymentViewModel. Any other value applies a coupon: when the check on the coupon text
 * returns 0 a coupon alert toast is shown, and otherwise a DiscountRequestModel goes to
 * paymentViewModel.discount with the fragment as the callback.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

public final class PaymentClickListener3 implements View.OnClickListener {
    public final int action;
    public final FolderCourseDetailFragment fragment;
    public final CustomOrderModel orderModel;

    public PaymentClickListener3(final FolderCourseDetailFragment fragment,
                                 final CustomOrderModel orderModel,
                                 final int action) {
        this.action = action;
        this.fragment = fragment;
        this.orderModel = orderModel;
    }

    @Override
    public void onClick(View it) {
        switch (this.action) {
            case 0:
                fragment.paymentsDialog.dismiss();
                fragment.customPaymentViewModel.initiatePayment(fragment, orderModel);
                break;
            default:
                // A result of 0 stops here with only a toast, so no discount request is sent.
                if (androidx.activity.k_2.b(fragment.paymentsBinding.couponText) == 0) {
                    Toast.makeText(fragment.requireContext(),
                            fragment.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    fragment.paymentViewModel.discount(
                            fragment,
                            new DiscountRequestModel(
                                    fragment.paymentsBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(orderModel.getItemType()),
                                    String.valueOf(orderModel.getItemId())
                            )
                    );
                    // This break and the one after the if-else both end the default case, so the
                    // coupon branch exits the same way either way.
                    break;
                }
                break;
        }
    }
}
