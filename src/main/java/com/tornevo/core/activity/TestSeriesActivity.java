package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PdfItemListener2;
import app.callbacks.TestSeriesHost;
import app.listener.TestSeriesListener;
import app.listeners.CheckoutActivity;
import app.ui.TestSeriesFragment;
import app.ui.TestTitleFragment;
import util.AppUtils;

/**
 * Test series (home tile 4, tile 27 with the "CTET" extra, TEST_SERIES tile): the series tabs of
 * TestSeriesFragment (all, free, live, mine, previous papers, telegram) in R.id.layout. A series
 * opened from a list shows its tests (TestTitleFragment) in its place; buying a series goes
 * through the gateway.
 */
public final class TestSeriesActivity extends CheckoutActivity implements TestSeriesListener, PdfItemListener2 {
    public FragmentTransaction fragmentTransaction;
    public TestSeriesFragment testSeriesFragment;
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
        setContentView(R.layout.activity_test_series);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Test Series" : title);
        playerLayout = findViewById(R.id.player_layout);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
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
                .replace(R.id.layout, new TestTitleFragment(), "TEST_TITLE")
                .addToBackStack("TEST_TITLE")
                .commit();
    }

    @Override
    public void startPayment(int itemId, int itemType, String title, String amount) {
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
        dialog = new BottomSheetDialog(this);
        paymentsBinding = showPaymentSheet(this, this, dialog, series.getId(), series.getTitle(), series.getOfferPrice(),
                new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()));
        new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 12));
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
     * Fills the payment sheet of a test series (used by every screen that hosts the tests of a
     * series): price, a coupon field checked for the series, and pay now, which closes the sheet
     * and hands the series to the host's startPayment at the price after coupon and credits. The
     * caller shows the sheet and keeps the binding for the coupon result.
     */
    static PaymentsDialogBinding showPaymentSheet(CheckoutActivity host, TestSeriesHost payer, BottomSheetDialog sheet,
                                                  String id, String title, String offerPrice, PaymentDetailsModel details) {
        host.paymentViewModel.resetDiscountModel();
        PaymentsDialogBinding binding = PaymentsDialogBinding.inflate(host.getLayoutInflater());
        sheet.setContentView(binding.root);
        double price;
        try {
            price = Double.parseDouble(offerPrice);
        } catch (NumberFormatException | NullPointerException e) {
            price = 0;
        }
        AppUtils.setPaymentDetails(binding, details, title, price);
        binding.applyCoupon.setVisibility(host.paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        binding.applyCoupon.setOnClickListener(v -> {
            binding.applyCoupon.setVisibility(View.GONE);
            binding.couponLayout.setVisibility(View.VISIBLE);
        });
        binding.submitCoupon.setOnClickListener(v -> {
            String code = binding.couponText.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(host, host.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                return;
            }
            binding.loading.setVisibility(View.VISIBLE);
            host.paymentViewModel.discount(host, new DiscountRequestModel(code, "",
                    String.valueOf(PurchaseType.TestSeries.getKey()), id));
        });
        binding.razorpayLayout.setOnClickListener(v -> {
            sheet.dismiss();
            payer.startPayment(Integer.parseInt(id), PurchaseType.TestSeries.getKey(), title,
                    host.paymentViewModel.getTransactionPrice(offerPrice));
        });
        binding.bharatxLayout.setVisibility(View.GONE);
        return binding;
    }
}
