package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.binding.PaymentsDialogBinding;
import app.util.InputUtils;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.examo.android.R;

/**
 * Kind 0: coupon submit button of the test series payment sheet, asks for the discount of the typed
 * coupon (the answer comes back to the fragment). Kind 1: buy button of the test title screen; an
 * offline test series opens its registration form, any other opens the payment sheet.
 */
public final class TestTitleClickListener implements View.OnClickListener {
    public final int kind;
    public final TestTitleFragment fragment;

    public TestTitleClickListener(TestTitleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TestTitleFragment fragment = this.fragment;
        TestSeriesModel series = fragment.testSeriesModel;
        switch (kind) {
            case 0: {
                PaymentsDialogBinding paymentsBinding = fragment.paymentsBinding;
                if (InputUtils.isEmpty(paymentsBinding.couponText)) {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    fragment.showProgress();
                    fragment.paymentViewModel.discount(fragment, new DiscountRequestModel(paymentsBinding.couponText.getText().toString(), "",
                            String.valueOf(PurchaseType.TestSeries.getKey()), series.getId()));
                }
                break;
            }
            case 1: {
                if ("1".equals(series.getOfflineTest())) {
                    // The form reads the series from the shared view model.
                    fragment.testSeriesViewModel.setOfflineTestSeries(series);
                    fragment.startActivity(new Intent(fragment.requireActivity(), OfflineTestFormActivity.class));
                } else {
                    fragment.showContent();
                }
                break;
            }
        }
    }
}
