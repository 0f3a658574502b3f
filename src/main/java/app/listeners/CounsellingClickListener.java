/*
 * Handles two clicks of the counselling payment dialog for one activity, chosen by the action
 * code. Code 0 shows the coupon field. Any other code closes the dialog and starts a payment for
 * the selected item, using the coupon text typed into that field.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import app.binding.PaymentsDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CounsellingClickListener implements View.OnClickListener {
    /**
     * 0 reveals the coupon input. Every other value runs the payment branch.
     */
    public final int action;
    public final CounsellingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CounsellingActivity counsellingActivity = activity;
                Intrinsics.checkNotNullParameter(counsellingActivity, "this$0");
                PaymentsDialogBinding paymentsDialogBinding = counsellingActivity.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // 0 is View.VISIBLE. The coupon text entered here is read later by the payment
                // branch.
                paymentsDialogBinding.couponLayout.setVisibility(0);
                return;
            default:
                CounsellingActivity counsellingActivity2 = activity;
                Intrinsics.checkNotNullParameter(counsellingActivity2, "this$0");
                AppCompatDialog paymentDialog = counsellingActivity2.paymentDialog;
                Intrinsics.checkNotNull(paymentDialog);
                // The dialog is closed before the amount is parsed, so an amount that cannot be
                // parsed leaves it closed and starts no payment.
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = counsellingActivity2.bharatXViewModel;
                CounsellingDataModel counsellingDataModel = counsellingActivity2.selectedModel;
                if (counsellingDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                    throw null;
                }
                // The installment amount must be a whole number string. A value such as "499.50"
                // or a blank one does not start a payment.
                long parseLong;
                try {
                    parseLong = Long.parseLong(counsellingDataModel.getInstallmentAmount());
                } catch (NumberFormatException e) {
                    return;
                }
                // Note the argument order in the call below: itemType comes before itemId.
                int itemId = counsellingActivity2.itemId;
                int itemType = counsellingActivity2.itemType;
                PaymentsDialogBinding paymentsDialogBinding2 = counsellingActivity2.paymentsBinding;
                if (paymentsDialogBinding2 != null) {
                    // An empty coupon field sends an empty string, not null.
                    bharatXViewModel.initiatePayment(counsellingActivity2, parseLong, itemType, itemId, paymentsDialogBinding2.couponText.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }

    /**
     * The activity comes first and the action code second. Both are stored unchanged.
     */
    public CounsellingClickListener(CounsellingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
