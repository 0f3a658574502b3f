package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.PaymentsDialogBinding;
import app.callbacks.PaymentCallback;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.ui.CourseDetailFragment3;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

/**
 * The course picked in a list (CourseViewModel's selected course) on its own screen, shown by
 * CourseDetailFragment3, which buys it through this screen and opens the book order screen in its
 * container.
 */
public class CourseDetailActivity extends CheckoutActivity implements ActionHost, PaymentCallback {
    public CourseModel courseModel;
    // The screen under the names the payment and coupon handlers use for it.
    public CourseDetailActivity activity;
    public CourseDetailActivity currentActivity;
    public BharatXViewModel installmentViewModel;

    public Binding binding;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    // The payment sheet the coupon and payment handlers act on while one is open.
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final View loadingView;
        // The coupon field of the payment sheet while one is open.
        public EditText couponInput;

        Binding(Activity activity) {
            loadingView = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        activity = this;
        currentActivity = this;
        installmentViewModel = bharatXViewModel;
        binding = new Binding(this);
        fragmentManager = getSupportFragmentManager();
        courseModel = courseViewModel.getSelectedCourseModel();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (courseModel == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(courseModel.getCourseName());
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new CourseDetailFragment3()).commit();
        }
    }

    /** Back closes an open detail screen first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentBinding != null) {
            showCouponResult(paymentBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
