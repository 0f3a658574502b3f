/*
 * Shows the folder course held as FolderCourseViewModel's selected course and gives its one button
 * one of three roles. A course with isPaid "1" or price "0" gets the view label, a course that
 * AppUtils counts as free is enrolled without payment, and any other opens the payment sheet.
 * showPaymentSheet builds a CustomOrderModel that the gateway, EMI and coupon options share; the
 * gateway option passes it to customPaymentViewModel, which answers through startOrder. Coupon
 * replies come back through showCouponResult and onCouponError and are applied to the sheet held
 * in paymentsBinding.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PaymentsDialogBinding;
import app.callback.PaymentResultListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.FolderDetailClickListener;
import app.listeners.FolderDiscountDismissListener;
import billing.BillingFlow;
import util.AppUtils;

import com.amplifyframework.devmenu.c_2;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/**
 * The folder course picked in a list (FolderCourseViewModel's selected course): picture, name,
 * price and description. A bought or free course opens its contents (FolderCourseTabContentsActivity)
 * after the Aadhaar check where the course asks for it; any other is bought through the payment
 * sheet (gateway order, coupon, EMI, Play billing where enabled).
 */
public class FolderCourseDetailActivity extends CheckoutActivity implements ActionHost, PaymentResultListener {
    public static final int initFlag = 0;

    public CourseModel courseModel;
    public FolderCourseViewModel folderCourseViewModel;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public BillingFlow playBillingHelper;
    /**
     * Built anew each time the sheet opens; the gateway, EMI and coupon handlers all read it, so
     * it has to exist before any of them runs.
     */
    private CustomOrderModel orderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_detail);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseModel = folderCourseViewModel.getSelectedCourse();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing selected course closes the screen before any line below reads its fields.
        if (courseModel == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatCoursePrice(courseModel));
        ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
        Glide.with(this).load(courseModel.getCourseThumbnail()).placeholder(R.drawable.sample_image_placeholder)
                .into((ImageView) findViewById(R.id.thumbnail));
        Button button = findViewById(R.id.buy_button);
        // Ownership is tested before the free check, so a bought course always shows View Course;
        // equals with a null isPaid or price just returns false.
        if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice())) {
            button.setText(R.string.view_course);
            button.setOnClickListener(new c_2(this, 12));
        } else if (AppUtils.isFreeCourse(courseModel)) {
            // Enrolling in a free course records it without payment.
            button.setText(R.string.enroll_now);
            // The purchase notification is saved before enrolling, with the same course fields a
            // paid purchase uses.
            button.setOnClickListener(v -> {
                savePurchaseNotification();
                buyFreeCourse(courseModel.getId());
            });
        } else {
            button.setText(R.string.buy_now);
            button.setOnClickListener(v -> showPaymentSheet());
        }
    }

    @Override
    public void onDestroy() {
        // The sheet may still be null here if none was ever built; dismissShowing is given it
        // either way.
        dismissShowing(paymentDialog);
        super.onDestroy();
    }

    /** The course's contents. */
    public void openCourse() {
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    /** The notification posted once this course is bought or enrolled. */
    private void savePurchaseNotification() {
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(),
                courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.FolderCourse));
    }

    /**
     * The payment sheet of the course: picture and price, the coupon box, the gateway option
     * (creates the order, then the gateway opens), the EMI option when the course has an
     * installment amount and Play billing where enabled.
     */
    public void showPaymentSheet() {
        // Storing null under this key removes it from the preferences, so an installment model
        // left by an earlier sheet does not carry over.
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        savePurchaseNotification();
        // The course id is parsed as an int, so a course id "42" gives item id 42, and an id that
        // is not a number throws here; the item type is PurchaseType.FolderCourse's key and the
        // price is the course's price string.
        orderModel = new CustomOrderModel(Integer.parseInt(courseModel.getId()), "0", PurchaseType.FolderCourse.getKey(),
                courseModel.getPrice(), "0", "0", courseModel.getCourseName());
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentsBinding,
                new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()),
                courseModel.getCourseName(), CourseActivity.amount(courseModel.getPrice()));
        paymentDialog.setOnDismissListener(new FolderDiscountDismissListener(this, 0));
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(v -> {
            // The sheet is dismissed before the order request, and dismissing it also fires the
            // dismiss listener set above.
            paymentDialog.dismiss();
            customPaymentViewModel.initiatePayment(this, orderModel);
        });
        // EMI is shown only when CoursePurchaseSheets.hasInstallment accepts the course's
        // installment amount.
        paymentsBinding.bharatxLayout.setVisibility(CoursePurchaseSheets.hasInstallment(courseModel.getInstallmentAmount()) ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ActionClickListener4(this, courseModel, orderModel, 5));
        // The earlier helper is passed in and the returned one is stored, so the next sheet gets
        // it back.
        playBillingHelper = CoursePurchaseSheets.playBilling(this, paymentsBinding, playBillingHelper);
        paymentsBinding.playBilling.setOnClickListener(new ActionClickListener2(this, 12));
        // The coupon entry stays hidden unless the payment view model reports that discounts are
        // on.
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new FolderDetailClickListener(this, 1));
        paymentsBinding.submitCoupon.setOnClickListener(v -> {
            String code = paymentsBinding.couponText.getText().toString().trim();
            // An empty code is refused here; any other code is sent with an empty second field and
            // the order's item type and id as strings, so it is checked against this course.
            if (code.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            } else {
                paymentViewModel.discount(this, new DiscountRequestModel(code, "",
                        String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
            }
        });
        paymentDialog.show();
    }

    /** The order is created: the gateway opens for it. */
    @Override
    public void startOrder(CustomOrderModel order) {
        // Called with the created order; the shared CoursePurchaseSheets helper does the work,
        // with this activity as host.
        CoursePurchaseSheets.startOrder(this, order);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // A reply that arrives before any sheet was built finds paymentsBinding null and is
        // dropped.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        // A failed coupon only shows the message as a toast; nothing here closes the sheet.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
