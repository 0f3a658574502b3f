/*
 * Handles the clicks of CourseDetailFragment3's purchase flow, with the branch fixed by the action
 * code given at construction. Code 0 starts checkout, going to payment directly or to plan
 * selection first; 1 closes the OTP dialog; 2 closes the payment dialog and calls the payment API;
 * any other code applies the coupon typed in the bottom sheet. Each branch works on state the
 * fragment owns, which must exist before the click.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import util.AppUtils;

import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.examo.android.R;

public final class CoursePurchaseClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final CourseDetailFragment3 owner;

    public CoursePurchaseClickListener(CourseDetailFragment3 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CourseDetailFragment3 fragment = owner;
                // A course with no pricing plans skips the plan picker, and payment starts with
                // plan id "-1".
                if (AppUtils.isEmptyList(fragment.course.getPricingPlans())) {
                    String selectedPlanId = "-1";
                    fragment.proceedToPayment(selectedPlanId);
                } else {
                    fragment.showPricingPlans();
                }
                break;
            }
            case 1: {
                owner.otpDialog.dismiss();
                break;
            }
            case 2: {
                CourseDetailFragment3 fragment = owner;
                fragment.paymentDialog.dismiss();
                // The fragment's current studyMaterialSelected and bookSelected values go to the
                // API with the course, so they must be set before this click.
                fragment.courseViewModel.callPaymentApi(fragment.thisFragment, fragment.course, 0, fragment.studyMaterialSelected, fragment.bookSelected);
                break;
            }
            default: {
                CourseDetailFragment3 fragment = owner;
                // When this check on the coupon field holds, a coupon_alert toast shows and no
                // discount request is sent.
                if (androidx.appcompat.widget.a_2.v(fragment.bottomSheetBinding.couponEditText)) {
                    Toast.makeText(fragment.activity, fragment.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
                    break;
                }
                DiscountRequestModel discountRequest = new DiscountRequestModel(
                        fragment.bottomSheetBinding.couponEditText.getText().toString(),
                        "",
                        String.valueOf(PurchaseType.Course.getKey()),
                        fragment.course.getId()
                );
                fragment.paymentViewModel.discount(fragment.thisFragment, discountRequest);
            }
        }
    }
}
