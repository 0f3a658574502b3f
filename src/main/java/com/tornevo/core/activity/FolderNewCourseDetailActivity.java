/*
 * onCreate checks the id and observes the course load; showCourse fills the page and wires the
 * button either to view the contents or to startPurchase. startPurchase resets the add-on flags
 * and offers at most one kind of add-on, in the order upsell list, study material, book, or goes
 * straight to the payment sheet. The add-on choices live in isBookSelected, studyMaterialSelected
 * and upSellSelectedItems, which showPaymentDialog reads to price the order, so they must be set
 * before the sheet is built. The coupon and order results come back through showCouponResult,
 * onCouponError and startOrder, and onDestroy closes any open sheet.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.UpSellAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PaymentsDialogBinding;
import app.callback.PaymentResultListener;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.FolderDetailClickListener2;
import app.listeners.FolderDiscountDismissListener;
import app.listeners.FolderOrderPaymentClickListener;
import app.listeners.ViewClickDispatcher;
import app.ui.BookOrderDetailFragment;
import billing.BillingFlow;
import dialog.PaymentDialog;
import util.AppUtils;

import com.amplifyframework.devmenu.b_2;
import com.amplifyframework.devmenu.c_2;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

/**
 * A folder course opened by its id (extra "id": from a slider, a notification, a feed post ...),
 * loaded with get/coursenew_by_idv2: picture, name, price and description. A bought or free course
 * opens its contents (FolderCourseTabContentsActivity); any other is bought: the add-ons offered
 * with it first (upsells, study material or book), then the payment sheet (gateway order, coupon,
 * EMI, Play billing where enabled).
 */
public class FolderNewCourseDetailActivity extends CheckoutActivity implements ActionHost, PaymentResultListener,
        UpSellAdapter.CourseSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initFlag = 0;

    /**
     * Null until showCourse runs; the buy button is only wired there, so startPurchase cannot be
     * reached before the course has loaded.
     */
    public CourseModel courseModel;
    public FolderCourseViewModel folderCourseViewModel;
    // The order view model under the name the payment handlers use for it.
    public CustomPaymentViewModel paymentHelper;

    public PaymentDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public PaymentDialog upSellDialog;
    /**
     * Its values are price strings added to the total in showPaymentDialog; starting empty lets
     * that loop add nothing when no upsell sheet was shown.
     */
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public BillingFlow playBillingHelper;
    /**
     * 0 when not chosen; reset by startPurchase, used to price the course and sent in the order as
     * a string.
     */
    public int isBookSelected;
    public int studyMaterialSelected;
    public int bookMode;
    public int selectedType;
    /**
     * Set when the upsell sheet is built; onCourseChecked writes the running total into it.
     */
    private CourseUpsellDialogBinding upSellBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_detail);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // Only a second reference to the same view model object.
        paymentHelper = customPaymentViewModel;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String courseId = getIntent().getStringExtra("id");
        // A blank id closes the screen, and the return keeps the load from starting.
        if (AppUtils.isBlank(courseId)) {
            finish();
            return;
        }
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // The observer is bound to this activity's lifecycle; showCourse runs for each value the
        // load emits.
        folderCourseViewModel.fetchCourseById(courseId).observe(this, this::showCourse);
    }

    /** The loaded course; a failed load closes the screen with a message. */
    public void showCourse(FolderCourseResponseModel response) {
        findViewById(R.id.loading).setVisibility(View.GONE);
        // A null response and an empty list both close the screen after the toast.
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only the first returned course is used.
        courseModel = response.getData().get(0);
        // The contents screen shows the selected course.
        folderCourseViewModel.setSelectedCourse(courseModel);
        getSupportActionBar().setTitle(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst()));
        ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
        Glide.with(this).load(courseModel.getCourseThumbnail()).placeholder(R.drawable.sample_image_placeholder)
                .into((ImageView) findViewById(R.id.thumbnail));
        Button button = findViewById(R.id.buy_button);
        // The comparison is on exact strings: a paid flag of "1" or a price of "0" opens the
        // contents, any other value leads to Buy now.
        if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice())) {
            button.setText(R.string.view_course);
            button.setOnClickListener(new FolderDetailClickListener2(this, 0));
        } else {
            button.setText(R.string.buy_now);
            button.setOnClickListener(new c_2(this, 13));
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before the window goes away, so none is left attached to a
        // destroyed activity.
        dismissShowing(paymentDialog, upSellDialog);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when popOpenScreen reports that nothing was closed.
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** Buys the loaded course: the add-ons offered with it are asked about first. */
    public void startPurchase() {
        // Reset so that a choice from an earlier attempt does not raise the price of this one.
        studyMaterialSelected = 0;
        isBookSelected = 0;
        // Only one kind of add-on is offered: upsells win over study material, study material over
        // the book.
        if (!AppUtils.isEmptyList(courseModel.getUpSellModelList())) {
            // A fresh map for each sheet, so ticks from a dismissed sheet do not add to the new
            // total.
            upSellSelectedItems = new ArrayMap<>();
            upSellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());
            upSellDialog = new PaymentDialog(this);
            CoursePurchaseSheets.upSellList(this, upSellDialog, upSellBinding, courseModel, upSellSelectedItems);
            upSellBinding.actionView.setOnClickListener(new b_2(this, courseModel, 2));
            upSellDialog.show();
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            PaymentDialog choice = new PaymentDialog(this);
            CoursePurchaseSheets.offerUpSell(this, choice, courseModel.getStudyMaterial(),
                    new ActionClickListener4(this, choice, courseModel, 7), new ClickDispatcher4(this, choice, courseModel, 3));
        } else if (AppUtils.hasBook(courseModel)) {
            PaymentDialog choice = new PaymentDialog(this);
            CoursePurchaseSheets.offerUpSell(this, choice, courseModel.getBookModel(),
                    new ActionClickListener3(this, choice, courseModel, 4), new ActionClickListener(choice, this, courseModel));
        } else {
            showPaymentDialog(courseModel);
        }
    }

    /** An upsell is ticked or unticked: the total shown follows the chosen ones' offer prices. */
    @Override
    public void onCourseChecked(CourseUpSellModel item, boolean isChecked, CourseModel course) {
        CoursePurchaseSheets.upSellChecked(upSellBinding, upSellSelectedItems, item, isChecked, course);
    }

    /**
     * Each of these three one-argument methods opens the payment sheet with the add-on flags as
     * they stand.
     */
    public void proceedToPurchase(CourseModel course) {
        showPaymentDialog(course);
    }

    public void purchaseCourse(CourseModel course) {
        showPaymentDialog(course);
    }

    public void startPurchase(CourseModel course) {
        showPaymentDialog(course);
    }

    /** Opens the book order screen over the course. */
    public void openFragment(BookOrderDetailFragment fragment) {
        // Added rather than replaced, so the course page stays underneath; the back-stack entry
        // lets Back remove it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL")
                .addToBackStack("BOOK_ORDER_DETAIL")
                .commit();
    }

    /**
     * The payment sheet of the course with the chosen add-ons: picture and price, the coupon box,
     * the gateway option (creates the order, then the gateway opens), the EMI option when the
     * course has an installment amount and Play billing where enabled.
     */
    public void showPaymentDialog(CourseModel course) {
        // Example: if the full price with the chosen add-ons converts to 500 and two ticked
        // upsells to 200 and 100, the price is 800.0.
        double price = CourseActivity.amount(courseViewModel.getFullPrice(course, studyMaterialSelected, isBookSelected));
        for (String upSellPrice : upSellSelectedItems.values()) {
            price += CourseActivity.amount(upSellPrice);
        }
        // The course id must be a decimal integer for parseInt. The price goes in as
        // String.valueOf of the double, such as "800.0", and the add-on flags as "0" or "1".
        CustomOrderModel orderModel = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                String.valueOf(price), String.valueOf(studyMaterialSelected), String.valueOf(isBookSelected), course.getCourseName());
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new PaymentDialog(this), paymentsBinding,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()), course.getCourseName(), price);
        paymentDialog.setOnDismissListener(new FolderDiscountDismissListener(this, 1));
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(new FolderOrderPaymentClickListener(this, orderModel, 0));
        // The EMI row appears only when the course's installment amount passes hasInstallment.
        paymentsBinding.bharatxLayout.setVisibility(CoursePurchaseSheets.hasInstallment(course.getInstallmentAmount()) ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ActionClickListener4(this, course, orderModel, 6));
        // The current helper is passed in and the one returned replaces it in the field.
        playBillingHelper = CoursePurchaseSheets.playBilling(this, paymentsBinding, playBillingHelper);
        paymentsBinding.playBilling.setOnClickListener(new FolderDetailClickListener2(this, 1));
        // The coupon row is hidden when discounts are off, but its listeners are still attached.
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new ViewClickDispatcher(this, 11));
        // Submitting a coupon refers to the same order as the gateway option.
        paymentsBinding.submitCoupon.setOnClickListener(new FolderOrderPaymentClickListener(this, orderModel, 1));
        paymentDialog.show();
    }

    /** The order is created: the gateway opens for it. */
    @Override
    public void startOrder(CustomOrderModel order) {
        // The order is handed to the shared purchase code, which opens the gateway.
        CoursePurchaseSheets.startOrder(this, order);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // A result that arrives before any payment sheet was built is ignored.
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        // The coupon error text is shown exactly as received.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
