/*
 * Lists a course's instalments, read as JSON from shared preferences, and lets the user pay a
 * selection of them through one payment sheet priced at their sum. refreshInstallments rebuilds
 * the list and clears both the selection and paidInstallmentNo. showPaymentSheet totals the
 * selected prices, stores their numbers comma-joined under SELECTED_INSTALLMENTS, and wires the
 * sheet's gateway, Play billing and coupon buttons. applyCoupon sends the typed code, and the
 * answer comes back through showCouponResult. The stored selection is removed when the screen is
 * destroyed.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InstallmentAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.FolderCourseErrorListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.PaymentClickListener;
import app.listeners.ViewClickDispatcher;
import billing.BillingFlow;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Instalments of a course: the course comes from COURSE_INSTALLMENT_MODEL, stored by the screen
 * that opens this one. The user selects consecutive unpaid instalments (ActionClickListener3 kind
 * 9) and pays them together: their numbers go under SELECTED_INSTALLMENTS, which the order
 * (post/createorderv2 installment_no) carries, and the payment sheet offers the gateway
 * (PaymentClickListener kind 0), Play billing (ViewClickDispatcher kind 5) and a coupon (a_2
 * kind 7).
 */
public final class CourseInstallmentActivity extends CheckoutActivity implements ActionHost, FolderCourseErrorListener {
    public static final int DEFAULT_VALUE = 0;

    public CourseModel courseModel;
    /**
     * Final, so every holder of this list sees the same object. Its order is the order in which
     * items were added, and showPaymentSheet sums and joins them in that order.
     */
    public final ArrayList<CourseInstallationModel> selectedInstallments = new ArrayList<>();
    // The number of the last paid instalment; the first selection must follow it.
    public int paidInstallmentNo;
    public RecyclerView recyclerView;
    public InstallmentAdapter adapter;
    public PaymentViewModel paymentHelper;
    public BillingFlow playBillingHelper;
    // The payment sheet of the selected instalments.
    public BottomSheetDialog bottomSheetDialog;
    public PaymentsDialogBinding paymentDialogBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Installments");
        paymentHelper = paymentViewModel;
        playBillingHelper = new BillingFlow(this, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.reset_button).setOnClickListener(new ActionClickListener2(this, 7));
        findViewById(R.id.pay_button).setOnClickListener(v -> showPaymentSheet());
        // Runs only after recyclerView and its layout manager are set, because it attaches the
        // adapter to them. It may also finish the screen.
        refreshInstallments(this);
    }

    /**
     * Reads the course again and lists its instalments with nothing selected (on opening, and the
     * reset button: ActionClickListener2 kind 7).
     */
    public static void refreshInstallments(CourseInstallmentActivity activity) {
        // A missing key gives Gson a null string, which it turns into a null course, so a screen
        // opened without a stored course lands in the finish branch below.
        activity.courseModel = new Gson().fromJson(activity.prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        // Both a missing course and an empty instalment list end the screen. The return keeps the
        // adapter from being built on that data.
        if (activity.courseModel == null || AppUtils.isEmptyList(activity.courseModel.getInstallationModels())) {
            Toast.makeText(activity, "No installments available", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        // Clearing the selection and the paid marker together means the rebuilt list starts with
        // nothing picked.
        activity.selectedInstallments.clear();
        activity.paidInstallmentNo = 0;
        ((TextView) activity.findViewById(R.id.title)).setText(activity.courseModel.getCourseName());
        activity.adapter = new InstallmentAdapter(activity.courseModel.getInstallationModels(), activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    public void showPaymentSheet() {
        // With nothing selected, nothing is stored and no sheet opens.
        if (AppUtils.isEmptyList(selectedInstallments)) {
            Toast.makeText(this, "Select the installments to pay", Toast.LENGTH_SHORT).show();
            return;
        }
        double total = 0;
        List<String> numbers = new ArrayList<>();
        for (CourseInstallationModel installment : selectedInstallments) {
            // Each price must parse as a number, or the exception stops the sheet from opening.
            // Example: prices "499" and "499.5" give a total of 998.5 and the numbers 1 and 2.
            total += Double.parseDouble(installment.getInsPrice());
            numbers.add(String.valueOf(installment.getInsNo()));
        }
        // Stored before the sheet opens, so the order created from it carries these numbers. For
        // example, instalments 2 and 3 are stored as "2,3".
        prefs.edit().putString("SELECTED_INSTALLMENTS", TextUtils.join(",", numbers)).apply();
        // A whole total loses its decimal part: 998.0 becomes "998", while 998.5 stays "998.5".
        String amount = total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        // The course id must be numeric, or parseInt throws and no sheet is shown.
        int courseId = Integer.parseInt(courseModel.getId());

        paymentViewModel.resetDiscountModel();
        paymentDialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(paymentDialogBinding.root);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        paymentDialogBinding.bharatxLayout.setVisibility(View.GONE);
        paymentDialogBinding.razorpayLayout.setVisibility(View.VISIBLE);
        // The Play billing option appears only when it is enabled for the current user session.
        paymentDialogBinding.playBilling.setVisibility(AppUtils.isGooglePlayBillingEnabled(userSession) ? View.VISIBLE : View.GONE);
        // The sheet shows the summed total of the selected instalments, not the course's own
        // price.
        AppUtils.bindPriceDetails(paymentDialogBinding, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()),
                courseModel.getCourseName(), total);
        // The gateway handler receives the course id and the summed amount string. Which
        // instalments are being paid travels only through SELECTED_INSTALLMENTS.
        paymentDialogBinding.razorpayLayout.setOnClickListener(new PaymentClickListener(this, courseId, PurchaseType.Course.getKey(),
                courseModel.getCourseName(), amount, this, 0, 0, 0));
        paymentDialogBinding.playBilling.setOnClickListener(new ViewClickDispatcher(this, 5));
        if (paymentViewModel.isDiscountEnabled()) {
            paymentDialogBinding.couponMessage.setText("");
            paymentDialogBinding.couponText.setText("");
            paymentDialogBinding.couponMessageLayout.setVisibility(View.GONE);
            paymentDialogBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            paymentDialogBinding.applyCoupon.setVisibility(View.GONE);
        }
        paymentDialogBinding.applyCoupon.setOnClickListener(new a_2(this, 7));
        // The coupon is checked against the same course id that the gateway order uses.
        paymentDialogBinding.submitCoupon.setOnClickListener(v -> applyCoupon(courseId));
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    public void applyCoupon(int courseId) {
        String code = paymentDialogBinding.couponText.getText().toString().trim();
        // A blank code only shows the alert, and no request is sent.
        if (AppUtils.isBlank(code)) {
            Toast.makeText(this, getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        paymentDialogBinding.loading.setVisibility(View.VISIBLE);
        // The request names the course purchase type and the course id, with an empty second
        // field.
        paymentViewModel.discount(this, new DiscountRequestModel(code, "", String.valueOf(PurchaseType.Course.getKey()), String.valueOf(courseId)));
    }

    /** The coupon typed in the payment sheet was checked; null means it was rejected. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // A coupon answer that arrives before any sheet has been built is ignored.
        if (paymentDialogBinding != null) {
            showCouponResult(paymentDialogBinding, discountModel);
        }
    }

    // Play billing reports its errors and messages here.
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The sheet is dismissed before the activity is torn down, so its window does not outlive
        // the screen.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        super.onDestroy();
        // The selection belongs to this screen; later purchases must not carry it.
        prefs.edit().remove("SELECTED_INSTALLMENTS").apply();
    }
}
