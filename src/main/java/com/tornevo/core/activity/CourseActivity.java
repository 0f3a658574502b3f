package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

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
import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.CoursePaymentClickListener;
import app.ui.AllCourseFragment;
import app.ui.CourseDetailFragment3;
import app.ui.FreeCourseFragment;
import util.AppUtils;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * The paid course list (extras: "title", a "filter" exam category, or "is_paid_free_course" for
 * the paid courses offered free). Courses open in the detail fragment over the list, or in
 * CourseExploreActivity when course explore is on; purchased courses open in MyCourseActivity.
 * Buying goes through the pricing plans, the study material or book choice and the payment sheet
 * (gateway order, coupons).
 */
public class CourseActivity extends BaseActivity implements ActionHost, PaymentCallback,
        CoursePricingAdapter.PricingPlanListener {
    public static final int DEFAULT_TYPE = 0;
    public static final int initFlag = 0;

    // The screen under the names the payment and coupon handlers use for it.
    public CourseActivity activity;
    public CourseActivity context;
    public CourseActivity paymentListener;
    // The view models under the names the payment handlers use for them.
    public CourseViewModel paymentApiViewModel;
    public PaymentViewModel discountViewModel;

    public Binding binding;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;
    public BottomSheetDialog pricingDialog;
    public Dialog dialog;
    public ProgressDialog progressLoader;
    public int isBookSelected;
    public int paymentType;
    public int selectedIndex;

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final FrameLayout layout;
        public final View loading;

        Binding(Activity activity) {
            layout = activity.findViewById(R.id.layout);
            loading = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        activity = this;
        context = this;
        paymentListener = this;
        paymentApiViewModel = courseViewModel;
        discountViewModel = paymentViewModel;
        binding = new Binding(this);
        progressLoader = new ProgressDialog(this);
        progressLoader.setMessage(getResources().getString(R.string.please_wait));
        dialog = progressLoader;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? getResources().getString(R.string.paid_courses) : title);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, listFragment()).commit();
        }
    }

    /** The list the screen opens on. */
    protected Fragment listFragment() {
        if (getIntent().getBooleanExtra("is_paid_free_course", false)) {
            return new FreeCourseFragment();
        }
        // "filter" may also come as a boolean (no filter); only a text filter is passed on.
        Bundle arguments = new Bundle();
        arguments.putString("filter", getIntent().getStringExtra("filter") == null ? "" : getIntent().getStringExtra("filter"));
        arguments.putBoolean("course_subscription", false);
        Fragment fragment = new AllCourseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onDestroy() {
        dismissShowing(paymentDialog, pricingDialog);
        super.onDestroy();
    }

    /** Back closes an open detail screen first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** Opens a fragment over the list; Back returns to the list. */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /** The course picked in the list (kept by the list's view model) in its detail screen. */
    public void showCourseDetail() {
        if (AppConfig.isCourseExploreEnabled()) {
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            loadFragment(new CourseDetailFragment3());
        }
    }

    public void openCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        showCourseDetail();
    }

    /** A purchased course opens in MyCourseActivity. */
    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void openPurchasedCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        openPaidCourse(courseId, testSeriesId, isPaid);
    }

    public void selectCourse(String courseId, String testSeriesId, String isPaid) {
        openPaidCourse(courseId, testSeriesId, isPaid);
    }

    /** The purchase button of a course the user already owns opens it. */
    public void showPurchaseDialog(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        openPurchasedCourse(course, courseId, testSeriesId, isPaid);
    }

    /** The plans of a course to choose from; the chosen plan goes on to the purchase. */
    public void showPricingPlans(CourseModel course) {
        pricingDialog = CoursePurchaseSheets.showPricingPlans(this, course);
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        CoursePurchaseSheets.keepPricingPlan(this, pricingDialog, plan);
        purchaseCourse(course, plan.getId());
    }

    public void showPaymentDialog(CourseModel course, String pricePlanId) {
        purchaseCourse(course, pricePlanId);
    }

    /**
     * Buys the course with the chosen plan ("-1" for none). Study material or a book offered with
     * the course is asked about first: with study material its price is added, with a book the
     * book order screen opens.
     */
    public void purchaseCourse(CourseModel course, String pricePlanId) {
        CoursePurchaseSheets.startCoursePurchase(this, pricePlanId);
        if (AppUtils.hasStudyMaterial(course)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, course.getStudyMaterial(),
                    new ClickDispatcher4(this, choice, course, 0), new ActionClickListener4(this, choice, course, 1));
        } else if (AppUtils.hasBook(course)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, course.getBookModel(),
                    new ActionClickListener(this, choice, course, 0), new ActionClickListener3(this, choice, course, 1));
        } else {
            startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                    course.getPrice(), this, 0, 0, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
        }
    }

    /**
     * The payment sheet of an item: its picture and price, the coupon box and the gateway option,
     * which creates the order and opens the gateway.
     */
    public void startPayment(int itemId, int itemType, String title, String price, Activity activityContext,
                             int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentBinding,
                details, title, amount(price));
        paymentBinding.bharatxLayout.setVisibility(View.GONE);
        paymentBinding.playBilling.setVisibility(View.GONE);
        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentBinding.razorpayLayout.setOnClickListener(new CoursePaymentClickListener(this, itemId, itemType, title, price,
                activityContext, isStudyMaterialSelected, isBookSelected));
        paymentBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentBinding.applyCoupon.setOnClickListener(v -> paymentBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentBinding.submitCoupon.setOnClickListener(new CourseDiscountPaymentClickListener(this, itemType, itemId, 1));
        paymentDialog.show();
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

    /** A price shown as "EMI - 499", "₹ 499" or "499" as a number; anything else counts as 0. */
    static double amount(String price) {
        try {
            return Double.parseDouble(price.replace("EMI - ", "").replace("₹", "").trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }
}
