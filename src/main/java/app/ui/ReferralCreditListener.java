/*
 * Reacts to a referral-credit toggle in the payments dialog and updates the stored credit and the
 * displayed total. When checked, it stores amount as a string under "CURRENT_REFERRAL_CREDITS" in
 * the fragment's preferences and shows total minus amount. When unchecked, it passes the
 * preferences and the same key to c_2.k and shows the full total. Both values are fixed at
 * construction, so repeated toggling never stacks the discount.
 */
package app.ui;

import android.widget.CompoundButton;

import app.binding.PaymentsDialogBinding;
import util.AppUtils;

public final class ReferralCreditListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckoutFragment2 fragment;
    public final double amount;
    public final PaymentsDialogBinding binding;
    public final double total;

    public ReferralCreditListener(
            final CheckoutFragment2 fragment,
            final double amount,
            final PaymentsDialogBinding binding,
            final double total
    ) {
        this.fragment = fragment;
        this.amount = amount;
        this.binding = binding;
        this.total = total;
    }
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            this.fragment.preferences.edit().putString(
                    "CURRENT_REFERRAL_CREDITS", String.valueOf(this.amount)
            ).apply();
            // For example, total 500.0 and amount 120.0 display the formatted value of 380.0, and
            // unchecking shows 500.0 again.
            this.binding.total.setText(AppUtils.formatRupees(this.total - this.amount));
        } else {
            android.support.v4.media.c_2.k(this.fragment.preferences, "CURRENT_REFERRAL_CREDITS");
            this.binding.total.setText(AppUtils.formatRupees(this.total));
        }
    }
}
