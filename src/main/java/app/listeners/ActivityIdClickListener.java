package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

import app.util.InputUtils;

/**
 * Coupon submit button of the extend-validity payment sheet of MyPurchaseActivity (kind 4): asks
 * for the discount of the typed coupon on item type itemType, item itemId. The answer comes back
 * to the activity.
 */
public final class ActivityIdClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPurchaseActivity activity;
    public final int itemType;
    public final int itemId;

    public ActivityIdClickListener(MyPurchaseActivity activity, int itemType, int itemId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                if (InputUtils.isEmpty(activity.paymentsBinding.couponText)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    activity.paymentViewModel.discount(activity, new DiscountRequestModel(activity.paymentsBinding.couponText.getText().toString(), "", String.valueOf(itemType), String.valueOf(itemId)));
                }
                break;
        }
    }
}
