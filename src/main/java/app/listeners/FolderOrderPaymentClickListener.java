/*
 * Handles two buttons in a folder course's payment dialog that share one CustomOrderModel. Kind 0
 * closes the dialog and passes the order to paymentHelper.initiatePayment. Any other kind applies
 * a coupon. When the check on the coupon field returns 0, it shows coupon_alert. Otherwise it
 * sends the typed code, the order's item type and its item id to paymentViewModel.discount.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;

public final class FolderOrderPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final FolderNewCourseDetailActivity activity;
    public final CustomOrderModel orderModel;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                FolderNewCourseDetailActivity activity = this.activity;
                activity.paymentDialog.dismiss();
                activity.paymentHelper.initiatePayment(activity, this.orderModel);
                return;
            }
            default: {
                FolderNewCourseDetailActivity activity = this.activity;
                // Only a result of exactly 0 leads to the alert; any other value goes on to the
                // discount request.
                if (androidx.activity.k_2.b(activity.paymentsBinding.couponCode) == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel model = activity.paymentViewModel;
                    String code = activity.paymentsBinding.couponCode.getText().toString();
                    // Item type and item id fill the positions other screens use for the course
                    // and test ids, so type 3 and id 17 become "3" and "17".
                    String itemType = String.valueOf(this.orderModel.getItemType());
                    String itemId = String.valueOf(this.orderModel.getItemId());
                    model.discount(activity, new DiscountRequestModel(code, "", itemType, itemId));
                }
                return;
            }
        }
    }
    
    public FolderOrderPaymentClickListener(final FolderNewCourseDetailActivity activity, final CustomOrderModel orderModel, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.orderModel = orderModel;
    }
}
