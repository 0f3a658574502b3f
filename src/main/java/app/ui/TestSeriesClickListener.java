/*
 * Handles two clicks for a TestTitleFragment, chosen by mode: mode 0 applies a coupon from the
 * payment dialog, and any other mode starts a purchase. The coupon path asks the payment view
 * model for a discount only when k_2.b returns nonzero for the coupon field; otherwise it shows
 * the coupon alert toast. The purchase path opens the offline test form when the series'
 * offlineTest value is "1". Otherwise it shows the list container, hides the detail container and
 * opens the payment sheet. Each required owner field that is null ends in an
 * uninitialized-property exception naming it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CourseDetailBinding;
import app.binding.PaymentsDialogBinding;
import util.AppUtils;

import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesClickListener implements View.OnClickListener {

    /**
     * 0 selects the coupon branch; every other value selects the purchase branch.
     */
    public final int mode;

    public final TestTitleFragment owner;

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                TestTitleFragment testTitleFragment2 = this.owner;
                int i2 = TestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testTitleFragment2, "this$0");
                PaymentsDialogBinding paymentsDialogBinding = testTitleFragment2.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    // k_2.b is applied to the coupon field, and only a nonzero result continues to
                    // the discount request. Zero falls through to the toast.
                    if (androidx.activity.k_2.b(paymentsDialogBinding.couponText) != 0) {
                        PaymentViewModel paymentViewModel = testTitleFragment2.paymentViewModel;
                        TestTitleFragment testTitleFragment3 = testTitleFragment2.testTitleFragment;
                        if (testTitleFragment3 != null) {
                            PaymentsDialogBinding paymentsDialogBinding2 = testTitleFragment2.paymentsBinding;
                            if (paymentsDialogBinding2 != null) {
                                String obj = paymentsDialogBinding2.couponText.getText().toString();
                                String valueOf = String.valueOf(PurchaseType.TestSeries.getKey());
                                TestSeriesModel testSeriesModel3 = testTitleFragment2.testSeriesModel;
                                if (testSeriesModel3 != null) {
                                    // The request carries the coupon text, an empty string, the
                                    // test series purchase type key as text, and the series id.
                                    // testTitleFragment is passed along with it.
                                    paymentViewModel.discount(testTitleFragment3, new DiscountRequestModel(obj, "", valueOf, testSeriesModel3.getId()));
                                    return;
                                }
                                // A required field that is still null is reported to
                                // Intrinsics.throwUninitializedPropertyAccessException by name.
                                // If that call returns, throw null raises a NullPointerException.
                                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("testTitleFragment");
                        throw null;
                    }

                // Reached only when k_2.b returns zero; the binding was already checked non-null
                // above.
                Toast.makeText(testTitleFragment2.context, testTitleFragment2.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            default:
                TestTitleFragment testTitleFragment = this.owner;
                int i = TestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                TestSeriesModel testSeriesModel = testTitleFragment.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                } else if (!AppUtils.isBlank(testSeriesModel.getOfflineTest())) {
                    TestSeriesModel testSeriesModel2 = testTitleFragment.testSeriesModel;
                    if (testSeriesModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    } else if (testSeriesModel2.getOfflineTest().equals("1")) {
                        TestSeriesViewModel testSeriesViewModel = testTitleFragment.testSeriesViewModel;
                        if (testSeriesViewModel != null) {
                            TestSeriesModel testSeriesModelData = testTitleFragment.testSeriesModel;
                            if (testSeriesModelData != null) {
                                // The series is handed to the view model before the form activity
                                // is started.
                                testSeriesViewModel.setOfflineTestSeries(testSeriesModelData);
                                testTitleFragment.startActivity(new Intent(testTitleFragment.requireActivity(), OfflineTestFormActivity.class));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                CourseDetailBinding binding = testTitleFragment.binding;
                if (binding != null) {
                    ((SwipeRefreshLayout) binding.listContainer).setVisibility(View.VISIBLE);
                    CourseDetailBinding binding2 = testTitleFragment.binding;
                    if (binding2 != null) {
                        binding2.container.setVisibility(View.GONE);
                        testTitleFragment.showPaymentSheet();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * The owner must be non-null, because onClick checks it with Intrinsics.checkNotNullParameter
     * before reading any field.
     */
    public TestSeriesClickListener(TestTitleFragment testTitleFragment, int i) {
        super();
        this.mode = i;
        this.owner = testTitleFragment;
    }
}
