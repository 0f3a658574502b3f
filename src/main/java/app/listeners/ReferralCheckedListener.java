package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.PaymentsDialogBinding;
import com.tornevo.core.model.PaymentDetailsModel;
import util.AppUtils;

/**
 * "Use credits" check box of a payment sheet: checked, it keeps the credits to use under
 * CURRENT_REFERRAL_CREDITS and shows the total less the credits; unchecked, it removes them and
 * shows the full total again.
 */
public final class ReferralCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckoutActivity activity;
    public final PaymentsDialogBinding binding;
    public final double credits;
    public final double amount;
    public final PaymentDetailsModel paymentDetailsModel;

    /**
     * Sheet of a checkout screen, after a coupon was applied; price is the discounted total.
     */
    public ReferralCheckedListener(CheckoutActivity activity, double credits, PaymentsDialogBinding binding, double price) {
        this.activity = activity;
        this.binding = binding;
        this.credits = credits;
        this.amount = price;
        this.paymentDetailsModel = null;
    }

    /**
     * Sheet bound by AppUtils; amount is the total including any kicker.
     */
    public ReferralCheckedListener(PaymentsDialogBinding binding, double credits, double amount, PaymentDetailsModel paymentDetailsModel) {
        this.activity = null;
        this.binding = binding;
        this.credits = credits;
        this.amount = amount;
        this.paymentDetailsModel = paymentDetailsModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppUtils.getAppPreferences(buttonView.getContext()).edit()
                    .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            // The total row shows the reduced amount even where no kicker made it visible.
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.total.setText(AppUtils.formatRupees(amount - credits));
        } else {
            AppUtils.getAppPreferences(buttonView.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            binding.total.setText(AppUtils.formatRupees(amount));
        }
    }
}
