/*
 * Handles two buttons of the payment dialog on the linked course screen, both tied to one order.
 * Kind 0 closes the dialog and starts payment for the order through the activity's payment helper.
 * Any other kind checks the coupon field and, unless that is refused, asks the payment view model
 * to apply the coupon to the order's item. Both branches need the activity's dialog and binding
 * properties to be set before the click.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.binding.PaymentsDialogBinding;

import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;

public final class PaymentClickListener3 implements View.OnClickListener {
    public final int kind;
    public final LinkedCourseActivity activity;
    public final CustomOrderModel orderModel;

    public PaymentClickListener3(LinkedCourseActivity linkedCourseActivity, CustomOrderModel customOrderModel, int kind) {
        this.kind = kind;
        this.activity = linkedCourseActivity;
        this.orderModel = customOrderModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int couponEmpty;
        switch (this.kind) {
            case 0:
                LinkedCourseActivity linkedCourseActivity = this.activity;
                CustomOrderModel customOrderModel = this.orderModel;
                int code = LinkedCourseActivity.REQUEST_CODE;
                // These checks throw, with the given labels, if the captured activity or order is
                // null.
                Intrinsics.checkNotNullParameter(linkedCourseActivity, "this$0");
                Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
                AppCompatDialog paymentDialog = linkedCourseActivity.paymentDialog;
                // paymentDialog must be set before this click; otherwise
                // throwUninitializedPropertyAccessException runs and throw null raises
                // NullPointerException.
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The dialog is dismissed before payment is started.
                paymentDialog.dismiss();
                linkedCourseActivity.paymentHelper.initiatePayment(linkedCourseActivity, customOrderModel);
                return;
            default:
                LinkedCourseActivity linkedCourseActivity2 = this.activity;
                CustomOrderModel customOrderModel2 = this.orderModel;
                int code2 = LinkedCourseActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(linkedCourseActivity2, "this$0");
                Intrinsics.checkNotNullParameter(customOrderModel2, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = linkedCourseActivity2.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // couponEmpty becomes 1 only when the helper's result for the coupon field is 0.
                // Any other result lets the discount request go ahead.
                if (androidx.activity.k_2.b(paymentsDialogBinding.couponText) == 0) {
                    couponEmpty = 1;
                } else {
                    couponEmpty = 0;
                }
                if (couponEmpty != 0) {
                    Toast.makeText(linkedCourseActivity2, linkedCourseActivity2.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                PaymentViewModel paymentViewModel = linkedCourseActivity2.paymentViewModel;
                // The binding is read and null-checked again before its text is used.
                PaymentsDialogBinding paymentsDialogBinding2 = linkedCourseActivity2.paymentsBinding;
                if (paymentsDialogBinding2 != null) {
                    // The request carries the coupon text, an empty second field, and the item
                    // type and id as strings; for example, type 2 and id 15 become "2" and "15".
                    paymentViewModel.discount(linkedCourseActivity2, new DiscountRequestModel(paymentsDialogBinding2.couponText.getText().toString(), "", String.valueOf(customOrderModel2.getItemType()), String.valueOf(customOrderModel2.getItemId())));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }
}
