package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PdfItemListener2;
import app.examo.util.UserSession;
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import app.listeners.PreviousYearsPaymentCallback;
import app.network.ApiClient;
import app.ui.FreeTestSeriesFragment;
import app.ui.TestTitleFragment;
import util.AppUtils;

/**
 * Previous-year papers (home tile 11, PREVIOUS_YEAR tile): the free and demo test series of
 * FreeTestSeriesFragment. A paper series opened from the list shows its tests (TestTitleFragment)
 * in its place; buying a series goes through the gateway.
 */
public final class PreviousYearsPaperActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;
    // Whether the opened series is bought ("1") or not ("0").
    public String isPaid;
    public ViewGroup playerLayout;
    // The coupon and payment sheet of the opened series.
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_years_paper);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Previous Year Papers" : title);
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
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
                .replace(R.id.layout, new TestTitleFragment(), "TEST_TITLE")
                .addToBackStack("TEST_TITLE")
                .commit();
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), itemId, itemType, amount)
                .enqueue(new PreviousYearsPaymentCallback(this));
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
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
        paymentsBinding = TestSeriesActivity.showPaymentSheet(this, this, paymentDialog, series.getId(), series.getTitle(),
                series.getOfferPrice(), new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        paymentDialog.show();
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
