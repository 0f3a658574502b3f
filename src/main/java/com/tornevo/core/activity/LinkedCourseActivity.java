/*
 * Lists the linked courses and runs their purchase. onCreate asks courseViewModel for the list,
 * and showCourses hands it to a CourseListAdapter whose callbacks come back as onCourseClicked,
 * onCourseBought and onCourseChecked. onCourseBought either fills the upsell dialog, shows the
 * book offer or calls startPurchase directly; the dialogs' listeners later call back into
 * proceedWithCourse, showBookOrder or startPurchase. startPurchase reads upSellSelectedItems,
 * which the upsell dialog filled, and leaves paymentsBinding pointing at the sheet it built, which
 * showCouponResult then writes into.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import android.util.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListAdapter;
import app.adapter.UpSellAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PaymentsDialogBinding;
import app.callback.PaymentResultListener;
import app.listeners.ActionClickListener3;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher4;
import app.listeners.PaymentClickListener3;
import app.ui.BookOrderDetailFragment;
import billing.BillingFlow;
import dialog.PaymentDialog;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.examo.android.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/**
 * The linked courses (get/linked_course_list). A course opens its detail (SliderCourseActivity),
 * or its contents when bought; buying asks about the upsells or the book offered with it, then
 * shows the payment sheet (gateway order, coupon, EMI, Play billing where enabled).
 */
public class LinkedCourseActivity extends CheckoutActivity implements CourseListAdapter.CourseActionListener,
        PaymentResultListener, UpSellAdapter.CourseSelectionListener {
    /**
     * Both request-code constants hold 0; requestCode reads the same value as REQUEST_CODE.
     */
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = REQUEST_CODE;

    // The order view model under the name the payment handlers use for it.
    public CustomPaymentViewModel paymentHelper;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;
    public PaymentDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public PaymentDialog upSellDialog;
    /**
     * Only the values are read here: startPurchase adds each one to the course price. A new map
     * replaces it whenever a course with upsells is bought.
     */
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    /**
     * Passed into CoursePurchaseSheets.playBilling on each sheet and replaced by whatever that
     * call returns.
     */
    public BillingFlow playBillingHelper;
    public int bookMode;
    public int selectedType;
    private CourseUpsellDialogBinding upSellBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_course);
        // customPaymentViewModel is inherited from CheckoutActivity, so it must be set by
        // super.onCreate before this line copies it.
        paymentHelper = customPaymentViewModel;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The spinner stays visible until showCourses hides it, whatever the response is.
        progressBar.setVisibility(View.VISIBLE);
        // The observer is tied to this activity's lifecycle, so results arriving after destruction
        // are not delivered to showCourses.
        courseViewModel.fetchLinkedCourses().observe(this, this::showCourses);
    }

    /** A failed load arrives as null and shows the empty state, as an empty list does. */
    public void showCourses(CourseResponseModel response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built for each response, so a repeated emission replaces the list
        // instead of appending to it.
        CourseListAdapter adapter = new CourseListAdapter(this, this, false, this);
        recyclerView.setAdapter(adapter);
        adapter.addCourses(response.getData());
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are closed before the window goes away; either may be null if no
        // purchase was started.
        dismissShowing(paymentDialog, upSellDialog);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // popOpenScreen closes an open screen, such as the book order fragment, first; only when
        // it reports nothing closed does the activity itself go back.
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** A bought course opens its contents; any other its detail. */
    @Override
    public void onCourseClicked(CourseModel course) {
        // The view model keeps the course so the opened screen can read the selection as well as
        // the extras.
        courseViewModel.setSelectedCourse(course);
        Intent intent;
        // An isPaid value of exactly "1" means bought; any other value, including null, opens the
        // detail screen.
        if ("1".equals(course.getIsPaid())) {
            intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
        } else {
            intent = new Intent(this, SliderCourseActivity.class);
            intent.putExtra("id", course.getId());
        }
        startActivity(intent);
    }

    /** Buys a course: the upsells or the book offered with it are asked about first. */
    @Override
    public void onCourseBought(CourseModel course) {
        // Clears any stored installment model, so an installment choice saved during an earlier
        // purchase is not read for this one.
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
        // Upsells win over the book: a course with both shows only the upsell list.
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {
            upSellSelectedItems = new ArrayMap<>();
            upSellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());
            upSellDialog = new PaymentDialog(this);
            CoursePurchaseSheets.upSellList(this, upSellDialog, upSellBinding, course, upSellSelectedItems);
            // The dialog's action button continues with this course; its kind 0 is read by
            // ClickDispatcher2.
            upSellBinding.actionView.setOnClickListener(new ClickDispatcher2(this, course, 0));
            upSellDialog.show();
        } else if (AppUtils.hasBook(course)) {
            CourseUpSellModel book = course.getBookModel();
            PaymentDialog choice = new PaymentDialog(this);
            // The two listeners each get the same dialog and course and differ only in kind, 5 and
            // 4.
            CoursePurchaseSheets.offerUpSell(this, choice, book,
                    new ActionClickListener3(this, choice, course, 5), new ClickDispatcher4(this, choice, course, 4));
        } else {
            startPurchase(course);
        }
    }

    /** An upsell is ticked or unticked: the total shown follows the chosen ones' offer prices. */
    @Override
    public void onCourseChecked(CourseUpSellModel item, boolean isChecked, CourseModel course) {
        CoursePurchaseSheets.upSellChecked(upSellBinding, upSellSelectedItems, item, isChecked, course);
    }

    /**
     * Entry point for the dialog listeners to go on to the payment sheet once the upsell or book
     * choice is made.
     */
    public void proceedWithCourse(CourseModel course) {
        startPurchase(course);
    }

    /** The book order screen of the course. */
    public void showBookOrder(CourseModel course) {
        // The course travels as a Serializable argument, and "activity" names this screen to the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putSerializable("courseModel", course);
        arguments.putString("activity", "LinkedCourseActivity");
        BookOrderDetailFragment fragment = new BookOrderDetailFragment();
        fragment.setArguments(arguments);
        // Added over the list rather than replacing it, and put on the back stack, so a back press
        // pops it and the list is still there.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL")
                .addToBackStack("BOOK_ORDER_DETAIL")
                .commit();
    }

    /**
     * The payment sheet of the course with the chosen upsells: picture and price, the coupon box,
     * the gateway option (creates the order, then the gateway opens), the EMI option when the
     * course has an installment amount and Play billing where enabled.
     */
    public void startPurchase(CourseModel course) {
        // The course price plus every selected upsell price, e.g. amounts 499 and 199 give 698.0,
        // which the order below carries as "698.0".
        double price = CourseActivity.amount(course.getPrice());
        for (String upSellPrice : upSellSelectedItems.values()) {
            price += CourseActivity.amount(upSellPrice);
        }
        // The course id must be numeric: a non-numeric id makes parseInt throw
        // NumberFormatException before any sheet is shown.
        CustomOrderModel orderModel = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.Course.getKey(),
                String.valueOf(price), "0", "0", course.getCourseName());
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new PaymentDialog(this), paymentsBinding,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), course.getCourseName(), price);
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(new PaymentClickListener3(this, orderModel, 0));
        // The EMI row appears only when the course's installment amount passes hasInstallment.
        paymentsBinding.bharatxLayout.setVisibility(CoursePurchaseSheets.hasInstallment(course.getInstallmentAmount()) ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher4(this, course, orderModel));
        playBillingHelper = CoursePurchaseSheets.playBilling(this, paymentsBinding, playBillingHelper);
        paymentsBinding.playBilling.setOnClickListener(new c_2(this, 17));
        // The coupon row is hidden unless the payment view model reports discounts enabled; its
        // submit button still gets its listener.
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new a_2(this, 14));
        // Gateway and coupon submit share the order model and PaymentClickListener3, and are told
        // apart by kind 0 and 1.
        paymentsBinding.submitCoupon.setOnClickListener(new PaymentClickListener3(this, orderModel, 1));
        paymentDialog.show();
    }

    /** The order is created: the gateway opens for it. */
    @Override
    public void startOrder(CustomOrderModel order) {
        CoursePurchaseSheets.startOrder(this, order);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // A coupon result arriving before any payment sheet was built is dropped.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
