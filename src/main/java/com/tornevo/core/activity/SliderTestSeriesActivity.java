package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;

import app.ui.SeriesTestPagesFragment;
import util.AppUtils;

/**
 * One test series by its id ("id" extra): from a slider, the feed, a popup, the eligibility result,
 * a purchase notification or push type 2. The series is loaded (Test_Series/test_series_by_id),
 * kept as the selected one, and its tests, PDF tests and subjective tests are shown by
 * SeriesTestPagesFragment.
 */
public final class SliderTestSeriesActivity extends BaseTestSeriesActivity {
    public String seriesId;
    // Opened from a notification: there is no screen of the app behind this one.
    public boolean isNotification;
    public TestSeriesModel testSeriesModel;
    // The coupon and payment sheet of the series.
    public BottomSheetDialog paymentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_slider_test_series, "Test Series");
        seriesId = getIntent().getStringExtra("id");
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        if (AppUtils.isBlank(seriesId)) {
            finish();
            return;
        }
        showProgress();
        testSeriesViewModel.fetchTestSeriesById(this, seriesId);
    }

    /**
     * The loaded series: its tests are shown. Once they are, a series handed over again is the
     * answer to askForCoupon and opens its payment sheet.
     */
    @Override
    public void bindTestSeries(TestSeriesModel series) {
        dismissProgress();
        if (series == null) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (testSeriesModel == null) {
            testSeriesModel = series;
            isPaid = series.isPaid();
            getSupportActionBar().setTitle(series.getTitle());
            if (getSupportFragmentManager().findFragmentByTag("TEST_TITLE") == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout, new SeriesTestPagesFragment(), "TEST_TITLE")
                        .commit();
            }
            return;
        }
        paymentDialog = new BottomSheetDialog(this);
        showPaymentSheet(paymentDialog, series.getId(), series.getTitle(), series.getOfferPrice(),
                new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        paymentDialog.show();
    }

    /** The coupon step of buying the series: its payment sheet. */
    @Override
    public void askForCoupon() {
        testSeriesViewModel.getSelectedTestSeries(this);
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
