package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.c_2;
import androidx.activity.g_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.adapter.CoursePricingAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.PaymentCallback;
import app.config.AppConfig;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.CouponApplyClickListener;
import app.listeners.ExampurInstallmentClickListener;
import app.listeners.PaymentClickListener;
import app.ui.AllCourseFragment;
import app.ui.BookOrderDetailFragment;
import app.ui.CourseDetailFragment3;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import timber.log.Timber;

/**
 * The paid course list in the alternate card style (AllCourseFragment with CourseAdapter6). A
 * course opens in the detail fragment over the list, or in CourseExploreActivity when course
 * explore is on; purchased courses open in MyCourseActivity. Buying goes through the pricing
 * plans, the study material or book choice and the payment sheet (gateway order, EMI, coupons).
 * Shortly after the screen opens a dialog offers a call back; Back twice leaves the screen.
 */
public class ExampurStyleCourseActivity extends CheckoutActivity implements ActionHost, PaymentCallback,
        CoursePricingAdapter.PricingPlanListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int initFlag = 0;

    // The screen under the names the payment, coupon and lead handlers use for it.
    public ExampurStyleCourseActivity activity;
    public ExampurStyleCourseActivity context;
    public Context activityContext;
    // The view models under the names the payment handlers use for them.
    public PaymentViewModel paymentHelper;
    public BharatXViewModel paymentManager;

    public Binding binding;
    // The payment sheet; the plan sheet of the course cards is kept in bottomSheetDialog too.
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    // The call-back request dialog, known by both names.
    public Dialog dialog;
    public Dialog requestDialog;
    public ProgressDialog loadingDialog;
    public boolean backPressedOnce;
    public int isBookSelected;
    public int bookSelected;
    public int paymentType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final FrameLayout fragmentContainer;
        public final View loadingView;

        Binding(Activity activity) {
            fragmentContainer = activity.findViewById(R.id.fragment_container);
            loadingView = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exampur_style_course);
        activity = this;
        context = this;
        activityContext = this;
        paymentHelper = paymentViewModel;
        paymentManager = bharatXViewModel;
        binding = new Binding(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.paid_courses);
        findViewById(R.id.search_button).setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 11));

        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_demo);
        EditText numberInput = requestDialog.findViewById(R.id.number);
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new b_2(this, numberInput, 1));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new a_2(this, 8));
        dialog = requestDialog;

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AllCourseFragment()).commit();
            handler.postDelayed(new c_2(this, 8), 3000L);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissShowing(dialog, bottomSheetDialog, paymentDialog, loadingDialog);
        super.onDestroy();
    }

    /** Back closes an open fragment first; on the list itself a second Back within 2 s leaves. */
    @Override
    public void onBackPressed() {
        if (popOpenScreen()) {
            return;
        }
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        handler.postDelayed(new g_2(this, 6), 2000L);
    }

    /** Opens a fragment over the list; Back returns to the list. */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public void openFragment(BookOrderDetailFragment fragment) {
        loadFragment(fragment);
    }

    /** The course picked in the list (kept by the list's view model) in its detail screen. */
    public void openSelectedCourse() {
        if (AppConfig.isCourseExploreEnabled()) {
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            loadFragment(new CourseDetailFragment3());
        }
    }

    /** The demo of a course is seen on its detail screen. */
    public void showDemo(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        openSelectedCourse();
    }

    /** A purchased course opens in MyCourseActivity. */
    public void openCourseDetails(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void showSelectedCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        openCourseDetails(course, courseId, testSeriesId, isPaid);
    }

    public void trackEvent(String event, int itemType, int itemId, boolean purchased) {
        Timber.d("Event %s | item type %s | item %s | purchased %s", event, itemType, itemId, purchased);
    }

    /** Buys the course picked in the list: its plans first when it has any; a price not above 0 is not for sale (as CourseAdapter6.openBuySheet). */
    public void onPurchaseClicked() {
        CourseModel course = courseViewModel.getSelectedCourseModel();
        if (course == null) {
            return;
        }
        if (Integer.parseInt(course.getPrice().replace("EMI - ", "").trim()) <= 0) {
            Toast.makeText(this, getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.isEmptyList(course.getPricingPlans())) {
            buyCourse(course, "-1");
        } else {
            bottomSheetDialog = CoursePurchaseSheets.showPricingPlans(this, course);
        }
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        CoursePurchaseSheets.keepPricingPlan(this, bottomSheetDialog, plan);
        buyCourse(course, plan.getId());
    }

    /**
     * Buys the course with the chosen plan ("-1" for none). Study material or a book offered with
     * the course is asked about first: with study material its price is added, with a book the
     * book order screen opens.
     */
    public void buyCourse(CourseModel course, String pricePlanId) {
        CoursePurchaseSheets.startCoursePurchase(this, pricePlanId);
        if (AppUtils.hasStudyMaterial(course)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, course.getStudyMaterial(),
                    new ActionClickListener4(this, choice, course, 2), new ClickDispatcher4(this, choice, course, 1));
        } else if (AppUtils.hasBook(course)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, course.getBookModel(),
                    new ActionClickListener3(this, choice, course, 2), new ActionClickListener(this, choice, course, 1));
        } else {
            initiatePurchase(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                    course.getPrice(), this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
        }
    }

    public void initiatePurchase(int itemId, int itemType, String title, String price, Activity activityContext,
                                 int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, title, price, activityContext, isStudyMaterialSelected, isBookSelected, details);
    }

    public void initiatePayment(int itemId, int itemType, String title, String price, Activity activityContext,
                                int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, title, price, activityContext, isStudyMaterialSelected, isBookSelected, details);
    }

    /**
     * The payment sheet of an item: its picture and price, the coupon box, the gateway option
     * (creates the order and opens the gateway) and, for an "EMI - " price, the EMI option.
     */
    public void startPayment(int itemId, int itemType, String title, String price, Activity activityContext,
                             int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentsBinding,
                details, title, CourseActivity.amount(price));
        bottomSheetDialog = paymentDialog;
        paymentsBinding.playBilling.setVisibility(View.GONE);
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(new PaymentClickListener(this, itemId, itemType, title, price,
                activityContext, isStudyMaterialSelected, isBookSelected, 1));
        paymentsBinding.bharatxLayout.setVisibility(price != null && price.startsWith("EMI - ") ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ExampurInstallmentClickListener(this, price, itemType, itemId, 0));
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new CouponApplyClickListener(this, itemType, itemId, 0));
        paymentDialog.show();
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
