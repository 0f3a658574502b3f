/*
 * Builds an order for the course selected in courseViewModel and offers its purchase through a
 * payment dialog. onCreate fills the order with the course id and the course purchase type, shows
 * the title, price and thumbnail, and opens the dialog from the buy button. showPaymentDialog
 * builds a new binding on every open and wires its pay options and coupon controls. applyCoupon
 * sends the typed code with the order's item type and id, and the answer comes back through
 * showCouponResult, which updates the latest binding.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PaymentsDialogBinding;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.MainPaymentViewModel;

import dialog.PaymentDialog;

/**
 * The cart: the selected course as an order, paid from the payment sheet through the gateway
 * (a_2 kind 3, MainPaymentViewModel) or pay-later (ActionClickListener2 kind 2) with an optional
 * coupon.
 */
public final class CartActivity extends CheckoutActivity implements ActionHost {
    public OrderModel orderModel;
    public MainPaymentViewModel viewModel;
    public PaymentDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cart");
        viewModel = new ViewModelProvider(this).get(MainPaymentViewModel.class);
        CourseModel course = courseViewModel.getSelectedCourseModel();
        // With no selected course there is nothing to order, so the screen tells the user and
        // closes.
        if (course == null) {
            Toast.makeText(this, "Your cart is empty", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        orderModel = new OrderModel();
        orderModel.setItem(course);
        // The course id must be a whole-number string such as "42" to parse here.
        orderModel.setItemId(Integer.parseInt(course.getId()));
        orderModel.setItemType(PurchaseType.Course.getKey());
        ((TextView) findViewById(R.id.title)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatRupeeText(course.getPrice().replace("EMI - ", "")));
        Glide.with(this).load(course.getCourseThumbnail()).into((ImageView) findViewById(R.id.image));
        findViewById(R.id.buy_button).setOnClickListener(v -> showPaymentDialog(course));
    }

    public void showPaymentDialog(CourseModel course) {
        // Resets the payment view model's discount state first, so a coupon from an earlier sheet
        // does not carry over into this one.
        paymentViewModel.resetDiscountModel();
        // Each open makes a new binding; paymentBinding always points at the latest sheet, which
        // is the one showCouponResult updates.
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new PaymentDialog(this);
        paymentDialog.setContentView(paymentBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        // Pay-later is offered only for "EMI - " prices.
        paymentBinding.bharatxLayout.setVisibility(course.getPrice().contains("EMI - ") ? View.VISIBLE : View.GONE);
        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentBinding.playBilling.setVisibility(View.GONE);
        // The price is parsed after removing "EMI - ", so "EMI - 4999" becomes 4999.0; anything
        // left that is not a number makes parseDouble throw.
        AppUtils.bindPriceDetails(paymentBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()),
                course.getCourseName(), Double.parseDouble(course.getPrice().replace("EMI - ", "")));
        paymentBinding.razorpayLayout.setOnClickListener(new a_2(this, 3));
        paymentBinding.bharatxLayout.setOnClickListener(new ActionClickListener2(this, 2));
        // With discounts on, an earlier coupon message and code are cleared and the apply control
        // shows; otherwise the apply control is hidden.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentBinding.couponMessage.setText("");
            paymentBinding.couponText.setText("");
            paymentBinding.couponMessageLayout.setVisibility(View.GONE);
            paymentBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            paymentBinding.applyCoupon.setVisibility(View.GONE);
        }
        paymentBinding.applyCoupon.setOnClickListener(new c_2(this, 4));
        paymentBinding.submitCoupon.setOnClickListener(v -> applyCoupon());
        // Shown only when not already showing.
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    public void applyCoupon() {
        // The code is trimmed, so a code of only spaces counts as blank and is not sent.
        String code = paymentBinding.couponText.getText().toString().trim();
        if (AppUtils.isBlank(code)) {
            Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading indicator is shown before the request; the order's item type and id go as
        // strings, with the second field empty.
        paymentBinding.loading.setVisibility(View.VISIBLE);
        paymentViewModel.discount(this, new DiscountRequestModel(code, "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
    }

    /** The coupon typed in the payment sheet was checked; null means it was rejected. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // Null only before any sheet has been built, and a result is then ignored.
        if (paymentBinding != null) {
            showCouponResult(paymentBinding, discountModel);
        }
    }

    @Override
    public void onDestroy() {
        // An open dialog is dismissed so it does not outlive the activity's window.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        super.onDestroy();
    }
}
