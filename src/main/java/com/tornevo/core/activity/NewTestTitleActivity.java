package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PdfItemListener2;
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import app.ui.TestTitleFragment;
import util.AppUtils;

/**
 * The tests of the selected test series (a course's test series, or a series of the home screen
 * with at most one subject), shown by TestTitleFragment, which reads the selected series itself.
 */
public final class NewTestTitleActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;
    // Whether the series is bought ("1") or not ("0").
    public String isPaid;
    // Shown when the tests cannot be loaded (no connection); closing it closes the screen.
    public Dialog failedDialog;
    public ViewGroup playerLayout;
    // The coupon and payment sheet of the series.
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_test_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tests");
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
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
                    .replace(R.id.layout, new TestTitleFragment(), "TEST_TITLE")
                    .commit();
        }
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
