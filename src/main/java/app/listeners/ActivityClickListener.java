package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;

/**
 * Apply-coupon button of the extend-validity payment sheet of MyPurchaseActivity (kind 17): opens
 * the coupon input of the sheet.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPurchaseActivity activity;

    public ActivityClickListener(MyPurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 17:
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
