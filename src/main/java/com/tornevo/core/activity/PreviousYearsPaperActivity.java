package com.tornevo.core.activity;

import android.os.Bundle;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;

import app.examo.util.UserSession;
import app.listeners.PreviousYearsPaymentCallback;
import app.network.ApiClient;
import app.ui.FreeTestSeriesFragment;
import app.ui.SeriesTestPagesFragment;
import util.AppUtils;

/**
 * Previous-year papers (home tile 11, PREVIOUS_YEAR tile): the free and demo test series of
 * FreeTestSeriesFragment. A paper series opened from the list shows its tests, PDF tests and
 * subjective tests (SeriesTestPagesFragment) in its place; buying a series goes through the gateway.
 */
public final class PreviousYearsPaperActivity extends BaseTestSeriesActivity {
    // The coupon and payment sheet of the opened series.
    public BottomSheetDialog paymentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpScreen(R.layout.activity_previous_years_paper, AppUtils.isBlank(title) ? "Previous Year Papers" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new FreeTestSeriesFragment(), "PREVIOUS_YEARS")
                    .commit();
        }
    }

    /** A series was opened from the list (TestSeriesAdapter): its tests replace the list. */
    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout, new SeriesTestPagesFragment(), "TEST_TITLE")
                .addToBackStack("TEST_TITLE")
                .commit();
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), itemId, itemType, amount)
                .enqueue(new PreviousYearsPaymentCallback(this));
        super.startPayment(itemId, itemType, title, amount);
    }

    /** The coupon step of buying the opened series: its payment sheet. */
    @Override
    public void askForCoupon() {
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public void bindTestSeries(TestSeriesModel series) {
        if (series == null) {
            return;
        }
        paymentDialog = new BottomSheetDialog(this);
        showPaymentSheet(paymentDialog, series.getId(), series.getTitle(), series.getOfferPrice(),
                new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        paymentDialog.show();
    }
}
