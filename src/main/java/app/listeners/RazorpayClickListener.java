package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.StoreActivity;

/**
 * Gateway row of the store checkout's payment sheet: closes the sheet and starts the payment of
 * the order's product at its transaction price. The result comes back to paymentActivity.
 */
public final class RazorpayClickListener implements View.OnClickListener {
    public final StoreActivity activity;
    public final int productId;
    public final int purchaseType;
    public final String price;
    public final FragmentActivity paymentActivity;

    public RazorpayClickListener(StoreActivity activity, int productId, int purchaseType, String price, FragmentActivity paymentActivity) {
        this.activity = activity;
        this.productId = productId;
        this.purchaseType = purchaseType;
        this.price = price;
        this.paymentActivity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.paymentsDialog.dismiss();
        // A store order carries no title; the order itself is kept in activity.storeOrderModel.
        activity.courseViewModel.callPaymentApi(activity, productId, purchaseType, "",
                activity.paymentViewModel.getTransactionPrice(price), paymentActivity, 0, 0, 0);
    }
}
