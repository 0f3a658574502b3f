package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;

import app.ui.SeriesTestPagesFragment;
import util.AppUtils;

/**
 * The tests of the selected test series (a course's test series, or a series of the home screen
 * with at most one subject) and its PDF tests, by tab (SeriesTestPagesFragment); each page reads the selected series itself.
 */
public final class NewTestTitleActivity extends BaseTestSeriesActivity {
    // Shown when the tests cannot be loaded (no connection); closing it closes the screen.
    public Dialog failedDialog;
    // The coupon and payment sheet of the series.
    public BottomSheetDialog paymentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_new_test_title, "Tests");
        if (!AppUtils.isNetworkConnected(this)) {
            failedDialog = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.no_internet_connection))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, which) -> finish())
                    .create();
            new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 12));
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new SeriesTestPagesFragment(), "TEST_TITLE")
                    .commit();
        }
    }

    /** The coupon step of buying the series: its payment sheet. */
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
