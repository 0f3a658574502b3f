package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentTransaction;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;

import app.ui.TestSeriesFragment;
import app.ui.SeriesTestPagesFragment;
import util.AppUtils;

/**
 * Test series (home tile 4, tile 27 with the "CTET" extra, TEST_SERIES tile): the series tabs of
 * TestSeriesFragment (all, free, live, mine, previous papers, telegram) in R.id.layout. A series
 * opened from a list shows its tests and PDF tests (SeriesTestPagesFragment) in its place; buying a series goes
 * through the gateway.
 */
public final class TestSeriesActivity extends BaseTestSeriesActivity {
    public FragmentTransaction fragmentTransaction;
    public TestSeriesFragment testSeriesFragment;
    // The coupon and payment sheet of the opened series.
    public BottomSheetDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpScreen(R.layout.activity_test_series, AppUtils.isBlank(title) ? "Test Series" : title);
        // The CTET tile opens the same lists under a CTET heading.
        testSeriesFragment = new TestSeriesFragment(getIntent().getBooleanExtra("CTET", false) ? "CTET" : title);
        if (savedInstanceState == null) {
            // Placed once the screen is laid out (androidx.activity.c_2 case 17).
            new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 17));
        }
    }

    /** A series was opened from a list (TestSeriesAdapter): its tests replace the lists. */
    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout, new SeriesTestPagesFragment(), "TEST_TITLE")
                .addToBackStack("TEST_TITLE")
                .commit();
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
        dialog = new BottomSheetDialog(this);
        showPaymentSheet(dialog, series.getId(), series.getTitle(), series.getOfferPrice(),
                new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 12));
    }
}
