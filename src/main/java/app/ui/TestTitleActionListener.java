package app.ui;

import android.view.View;

import app.listener.TestSeriesListener;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import util.AppUtils;

/**
 * Kind 0: gateway row of the test series payment sheet, closes the sheet and has the host start
 * the payment of the series. Kind 1: shares the test series.
 */
public final class TestTitleActionListener implements View.OnClickListener {
    public final int kind;
    public final TestTitleFragment fragment;

    public TestTitleActionListener(TestTitleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TestTitleFragment fragment = this.fragment;
        TestSeriesModel series = fragment.testSeriesModel;
        switch (kind) {
            case 0: {
                fragment.dismissPaymentSheet();
                // The host activity implements TestSeriesListener, as the fragment requires. The
                // amount is the transaction price of the offer price.
                TestSeriesListener host = (TestSeriesListener) fragment.requireActivity();
                host.startPayment(Integer.parseInt(series.getId()), PurchaseType.TestSeries.getKey(), series.getTitle(),
                        fragment.paymentViewModel.getTransactionPrice(series.getOfferPrice()));
                break;
            }
            case 1:
                AppUtils.generateShareRequest(fragment.getActivity(), series.getTitle(), "test-series");
                break;
        }
    }
}
