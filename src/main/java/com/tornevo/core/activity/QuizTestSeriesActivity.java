package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PdfItemListener2;
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import app.ui.QuizTestTitleFragment;
import app.ui.TestSeriesFragment3;
import util.AppUtils;

/**
 * Quiz test series (home tile 8, QUIZ_SERIES tile): the series of TestSeriesFragment3. A series
 * opened from the list shows its quizzes (QuizTestTitleFragment) in its place; its buy button asks
 * for a coupon and pays through the gateway.
 */
public final class QuizTestSeriesActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;
    // Whether the opened series is bought ("1") or not ("0").
    public String isPaid;
    public ViewGroup playerLayout;
    // The coupon and payment sheet of the opened series.
    public BottomSheetDialog dialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_test_series);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Quiz Series" : title);
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new TestSeriesFragment3(title), "QUIZ_TEST_SERIES")
                    .commit();
        }
    }

    /** A series was opened from the list: its quizzes replace the list. */
    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
        // The quizzes of every subject of the series.
        QuizTestTitleFragment titles = new QuizTestTitleFragment();
        Bundle args = new Bundle();
        args.putString("subjectId", "-1");
        titles.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout, titles, "QUIZ_TEST_TITLE")
                .addToBackStack("QUIZ_TEST_TITLE")
                .commit();
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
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
        paymentsBinding = TestSeriesActivity.showPaymentSheet(this, this, dialog, series.getId(), series.getTitle(),
                series.getOfferPrice(), new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 14));
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    // The series have no demo video here, so the player area stays empty and hidden.
    @Override
    public boolean isPlayerShown() {
        return playerLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideVideoPlayer() {
        playerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPlayer() {
        if (playerLayout.getChildCount() > 0) {
            playerLayout.setVisibility(View.VISIBLE);
        }
    }
}
