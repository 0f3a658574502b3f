/*
 * Handles the apply-coupon button of a GoogleDriveCourseFragment. It checks the coupon field and
 * either shows the coupon_alert message or sends a DiscountRequestModel through the fragment's
 * payment view model.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.examo.android.R;

public final class CouponClickListener implements View.OnClickListener {
    public final GoogleDriveCourseFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When this check on the coupon field is true, only the toast is shown and no request is
        // sent.
        if (androidx.appcompat.widget.a_2.v(this.fragment.couponEditText)) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
            return;
        }
        GoogleDriveCourseFragment discountFragment = this.fragment;
        // The request carries the coupon text, an empty string, "6" and the course id, in that
        // order.
        discountFragment.paymentViewModel3.discount(discountFragment.fragment, new DiscountRequestModel(discountFragment.couponEditText.getText().toString(), "", "6", this.fragment.courseModel.getId()));
    }

    public CouponClickListener(GoogleDriveCourseFragment discountFragment) {
        this.fragment = discountFragment;
    }
}
