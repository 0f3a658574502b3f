package app.listeners;

import android.view.View;

import app.binding.PaymentsDialogBinding;
import app.binding.TabsLayoutBinding;

/**
 * Kind 6: the coupon toggle of a payment sheet shows the coupon field. Kind 13: the full-solution
 * button of a test question opens the question, as a tap on its card does.
 */
public final class BindingClickDispatcher implements View.OnClickListener {
    public final Object binding;
    public final int kind;

    public BindingClickDispatcher(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 6) {
            ((PaymentsDialogBinding) binding).couponLayout.setVisibility(View.VISIBLE);
        } else {
            ((View) ((TabsLayoutBinding) binding).root).performClick();
        }
    }
}
