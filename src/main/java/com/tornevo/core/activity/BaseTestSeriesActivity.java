package com.tornevo.core.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PdfItemListener2;
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * The screens that host the tests of a test series (TestSeriesActivity, QuizTestSeriesActivity,
 * PreviousYearsPaperActivity, NewTestTitleActivity, SliderTestSeriesActivity): the paid state of
 * the opened series, its purchase through the payment sheet and the gateway, and the player area.
 */
public abstract class BaseTestSeriesActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;
    // Whether the opened series is bought ("1") or not ("0").
    public String isPaid;
    public ViewGroup playerLayout;
    // The payment sheet of the opened series while one is open.
    public PaymentsDialogBinding paymentsBinding;

    /** Sets the screen's layout, its toolbar with the title, the player area and the view model. */
    void setUpScreen(int layout, String title) {
        setContentView(layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
    }

    @Override
    public void onPaidChanged(String paid) {
        isPaid = paid;
    }

    /** The item type the series of this screen are bought as. */
    public int seriesItemType() {
        return PurchaseType.TestSeries.getKey();
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
        courseViewModel.callPaymentApi(this, itemId, itemType, title, amount, this, 0, 0, 0);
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

    /**
     * Fills the payment sheet of a test series: price, a coupon field checked for the series, and
     * pay now, which closes the sheet and hands the series to startPayment at the price after
     * coupon and credits. The caller shows the sheet; its binding is kept for the coupon result.
     */
    void showPaymentSheet(BottomSheetDialog sheet, String id, String title, String offerPrice, PaymentDetailsModel details) {
        paymentViewModel.resetDiscountModel();
        PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(getLayoutInflater());
        sheet.setContentView(binding.root);
        double price;
        try {
            price = Double.parseDouble(offerPrice);
        } catch (NumberFormatException | NullPointerException e) {
            price = 0;
        }
        AppUtils.setPaymentDetails(binding, details, title, price);
        AppUtils.setCouponEntry(binding, paymentViewModel.isDiscountEnabled());
        AppUtils.setCouponSubmit(this, binding, paymentViewModel, this, seriesItemType(), id);
        binding.razorpayLayout.setOnClickListener(v -> {
            sheet.dismiss();
            startPayment(Integer.parseInt(id), seriesItemType(), title,
                    paymentViewModel.getTransactionPrice(offerPrice));
        });
        binding.bharatxLayout.setVisibility(View.GONE);
        paymentsBinding = binding;
    }

    /** A series' tests opened over the lists close first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }
}
