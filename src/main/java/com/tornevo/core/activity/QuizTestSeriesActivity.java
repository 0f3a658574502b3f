package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import app.ui.SeriesTestPagesFragment;
import app.ui.TestSeriesFragment3;
import util.AppUtils;

/**
 * Quiz test series (home tile 8, QUIZ_SERIES tile): the series of TestSeriesFragment3. A series
 * opened from the list shows its quizzes and PDF tests (SeriesTestPagesFragment) in its place; its buy button asks
 * for a coupon and pays through the gateway.
 */
public final class QuizTestSeriesActivity extends BaseTestSeriesActivity {
    // The coupon and payment sheet of the opened series.
    public BottomSheetDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setUpScreen(R.layout.activity_quiz_test_series, AppUtils.isBlank(title) ? "Quiz Series" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new TestSeriesFragment3(title), "QUIZ_TEST_SERIES")
                    .commit();
        }
    }

    /** A series was opened from the list: its quizzes and PDF tests, by tab, replace the list. */
    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
        SeriesTestPagesFragment pages = new SeriesTestPagesFragment();
        Bundle args = new Bundle();
        args.putBoolean("isQuizTestSeries", true);
        pages.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout, pages, "QUIZ_TEST_TITLE")
                .addToBackStack("QUIZ_TEST_TITLE")
                .commit();
    }

    @Override
    public int seriesItemType() {
        return PurchaseType.QuizTestSeries.getKey();
    }

    /** The buy button of the opened series: its payment sheet, with a coupon field. */
    @Override
    public void askForCoupon() {
        testSeriesViewModel.getSelectedQuizTestSeries(this);
    }

    @Override
    public void bindTestSeries(QuizTestSeriesDataModel series) {
        if (series == null) {
            return;
        }
        dialog = new BottomSheetDialog(this);
        showPaymentSheet(dialog, series.getId(), series.getTitle(), series.getOfferPrice(),
                new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 14));
    }
}
