/*
 * Handles several buttons of one course detail screen, with kind picking the action. Kind 0 opens
 * the request-demo dialog, kind 1 dismisses it, and kind 2 calls d() on the payment handler and
 * then dismisses the fragment's dialog. Every other kind runs the upsell checkout path.
 */
package app.ui;

import android.view.View;

import com.google.gson.Gson;

public final class CourseUpsellClickListener implements View.OnClickListener {

    public final int kind;
    public final CourseDetailFragment3 owner;

    public CourseUpsellClickListener(CourseDetailFragment3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CourseDetailFragment3 fragment = this.owner;
                int defaultTag = CourseDetailFragment3.NO_VALUE;
                fragment.showRequestDemoDialog();
                break;
            }
            case 1:
                this.owner.requestDemoDialog.dismiss();
                break;
            case 2: {
                CourseDetailFragment3 fragment = this.owner;
                fragment.paymentHandler.d();
                fragment.dialog.dismiss();
                break;
            }
            default: {
                CourseDetailFragment3 fragment = this.owner;
                // Dismisses only when showing, so this path also works when the upsell dialog is
                // already closed.
                if (fragment.upSellDialog.isShowing()) {
                    fragment.upSellDialog.dismiss();
                }
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the saved prices can already be read when showPaymentSheet runs.
                fragment.preferences3.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.upSellPrices)).apply();
                fragment.showPaymentSheet();
                break;
            }
        }
    }
}
