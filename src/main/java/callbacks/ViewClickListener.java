package callbacks;

import android.view.View;

import app.ui.TestTitleFragment;

/**
 * Coupon row of the test series payment sheet (kind 25): shows the coupon input.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final TestTitleFragment fragment;

    public ViewClickListener(TestTitleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 25:
                fragment.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
