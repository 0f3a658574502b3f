/*
 * Handles four click actions of the main screen, chosen by a type code: open Telegram, open a
 * social link, apply a coupon, or run the activity's pending action. The ids for the discount
 * request come from the activity's itemId and itemType at click time, not from values fixed at
 * construction.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

import java.util.Objects;

import util.AppUtils;
import app.util.InputUtils;

public final class MainActivityDiscountClickListener implements View.OnClickListener {
    public final MainActivity activity;
    // Selects which action of the activity the click runs.
    public final int type;

    public MainActivityDiscountClickListener(MainActivity mainActivity, int paymentType) {
        this.type = paymentType;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // Fails fast with NullPointerException if no activity was given, before
                // AppUtils.openTelegram runs.
                Objects.requireNonNull(mainActivity);
                AppUtils.openTelegram("", mainActivity);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                mainActivity.openSocialLink("");
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // An empty coupon field only shows a short coupon_alert toast and sends nothing.
                if (InputUtils.isEmpty(mainActivity.paymentBinding.couponInput)) {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    // The request holds the coupon text, an empty second field, and itemId and
                    // itemType as decimal strings read at the moment of the click.
                    mainActivity.paymentViewModel.discount(mainActivity, new DiscountRequestModel(mainActivity.paymentBinding.couponInput.getText().toString(), "", String.valueOf(mainActivity.itemId), String.valueOf(mainActivity.itemType)));
                    return;
                }
            }
            default:
                // Types 3 and above, and negative types, run pendingAction.
                this.activity.pendingAction.execute();
                return;
        }
    }
}
