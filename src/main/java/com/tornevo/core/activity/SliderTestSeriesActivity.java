package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import app.ui.TestTitleFragment;
import util.AppUtils;

/**
 * One test series by its id ("id" extra): from a slider, the feed, a popup, the eligibility result,
 * a purchase notification or push type 2. The series is loaded (Test_Series/test_series_by_id),
 * kept as the selected one, and its tests are shown by TestTitleFragment.
 */
public final class SliderTestSeriesActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;
    public String seriesId;
    // Opened from a notification: there is no screen of the app behind this one.
    public boolean isNotification;
    public TestSeriesModel testSeriesModel;
    // Whether the series is bought ("1") or not ("0").
    public String isPaid;
    public ViewGroup playerLayout;
    // The coupon and payment sheet of the series.
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_test_series);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Test Series");
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        seriesId = getIntent().getStringExtra("id");
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        if (AppUtils.isBlank(seriesId)) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            showProgress();
            testSeriesViewModel.fetchTestSeriesById(this, seriesId);
        }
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
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, new TestTitleFragment(), "TEST_TITLE")
                    .commit();
            return;
        }
        paymentDialog = new BottomSheetDialog(this);
        paymentsBinding = TestSeriesActivity.showPaymentSheet(this, this, paymentDialog, series.getId(), series.getTitle(),
                series.getOfferPrice(), new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        paymentDialog.show();
    }

    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
    }

    /** The coupon step of buying the series: its payment sheet. */
    @Override
    public void askForCoupon() {
        testSeriesViewModel.getSelectedTestSeries(this);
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

    @Override
    public void onBackPressed() {
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
