package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.binding.PaymentsDialogBinding;
import app.listeners.CheckoutActivity;
import app.ui.MyPurchaseFragment;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * My purchases (drawer): MyPurchaseFragment lists them; a course whose validity can be extended
 * opens the payment sheet that ClickDispatcher2 builds into bottomSheetDialog / paymentsBinding,
 * and its coupon answer comes back here.
 */
public final class MyPurchaseActivity extends CheckoutActivity {

    /** The views of activity_my_purchase. */
    public static final class MyPurchaseBinding {
        public final View root;
        public final FrameLayout fragmentContainer;
        public final ProgressBar loading;

        public MyPurchaseBinding(View root) {
            this.root = root;
            this.fragmentContainer = root.findViewById(R.id.fragment_container);
            this.loading = root.findViewById(R.id.loading);
        }
    }

    public MyPurchaseBinding binding;
    // The extend-validity sheet; a new one is built for every tapped course.
    public BottomSheetDialog bottomSheetDialog;
    public PaymentsDialogBinding paymentsBinding;
    // Read by listeners nothing attaches to this screen (CourseDiscountPaymentClickListener kind 4,
    // listeners.PurchaseClickListener, androidx.activity.c_2 kind 11); nothing sets them.
    public PaymentsDialogBinding paymentBinding;
    public Dialog dialog;
    public Dialog validityDialog;
    // Prices the extended validity with the applied coupon and credits.
    public PaymentViewModel transactionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MyPurchaseBinding(getLayoutInflater().inflate(R.layout.activity_my_purchase, null, false));
        setContentView(binding.root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Purchases");
        transactionHelper = paymentViewModel;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MyPurchaseFragment(), "MyPurchaseFragment")
                    .commit();
        }
    }

    /** The coupon typed in the extend-validity sheet was checked; null means it was rejected. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }
}
