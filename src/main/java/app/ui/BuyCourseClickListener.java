/*
 * Kind 0 builds a fresh payment bottom sheet on CourseDetailFragment2 and stores the sheet and its
 * coupon views in the fragment's fields. Kind 1, wired to that sheet's submit button, reads those
 * fields back, so it relies on kind 0 having run first on the same fragment. Both kinds reach the
 * payment view model, which gets the fragment as the receiver of its answer.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.examo.android.R;

import util.AppUtils;

/**
 * Kind 0: buy button of the teacher course screen, opens the payment sheet (the course's picture,
 * title and price with the credits box, coupon entry when discounts are on, then the gateway row).
 * Kind 1: the sheet's coupon submit button, asks for the discount of the typed coupon; the answer
 * comes back to the fragment's showDiscount.
 */
public final class BuyCourseClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment2 fragment;

    public BuyCourseClickListener(CourseDetailFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailFragment2 fragment = this.fragment;
        switch (kind) {
            case 0: {
                // A coupon from an earlier sheet does not carry over.
                fragment.paymentViewModel.resetDiscountModel();
                // A new dialog replaces any earlier one in fragment.bottomSheet on every click.
                fragment.bottomSheet = new BottomSheetDialog(fragment.requireActivity());
                fragment.bottomSheet.setContentView(R.layout.dialog_payments);
                // The price text is parsed as a double: "499" gives 499.0, while text that is not
                // a number throws NumberFormatException.
                AppUtils.setPaymentDetails(fragment.bottomSheet, new PaymentDetailsModel(null, fragment.course.getCourseThumbnail()),
                        fragment.course.getCourseName(), Double.parseDouble(fragment.course.getPrice()));
                fragment.bottomSheet.setCanceledOnTouchOutside(true);
                // These views are kept on the fragment so kind 1 and later code on the fragment
                // can reach them after this method returns.
                fragment.couponTitleView = fragment.bottomSheet.findViewById(R.id.apply_coupon);
                fragment.couponInputLayout = fragment.bottomSheet.findViewById(R.id.coupon_layout);
                fragment.couponEditText = fragment.bottomSheet.findViewById(R.id.coupon_text);
                fragment.couponResultLayout = fragment.bottomSheet.findViewById(R.id.coupon_message_layout);
                fragment.couponStatusIcon = fragment.bottomSheet.findViewById(R.id.coupon_icon);
                fragment.couponStatusText = fragment.bottomSheet.findViewById(R.id.coupon_message);
                // The coupon entry is hidden unless the view model reports that discounts are
                // enabled.
                fragment.couponTitleView.setVisibility(fragment.paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
                fragment.couponTitleView.setOnClickListener(new DemoRequestClickListener(fragment, 1));
                LinearLayout submitCoupon = fragment.bottomSheet.findViewById(R.id.submit_coupon);
                // Submit gets a new listener of kind 1 bound to the same fragment.
                submitCoupon.setOnClickListener(new BuyCourseClickListener(fragment, 1));
                LinearLayout gateway = fragment.bottomSheet.findViewById(R.id.razorpay_layout);
                gateway.setOnClickListener(new PaymentDialogClickListener(fragment, 1));
                if (!fragment.bottomSheet.isShowing()) {
                    fragment.bottomSheet.show();
                }
                break;
            }
            case 1: {
                String couponCode = fragment.couponEditText.getText().toString();
                // The text is not trimmed, so only a box with no characters at all is refused; in
                // that case no request is sent.
                if (couponCode.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    fragment.showProgress3();
                    fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(couponCode, "",
                            String.valueOf(PurchaseType.Course.getKey()), fragment.course.getId()));
                }
                break;
            }
        }
    }
}
