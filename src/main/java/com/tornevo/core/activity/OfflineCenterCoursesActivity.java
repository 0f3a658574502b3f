package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineCourseAdapter;
import app.adapter.OfflineCourseHolder;
import app.binding.PaymentsDialogBinding;
import app.config.AppConfig;
import app.listeners.ActionClickListener3;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.CouponApplyClickListener;
import app.listeners.ExampurInstallmentClickListener;
import app.ui.CourseDetailFragment3;
import util.AppUtils;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one offline centre (extra "centerName", get/zoomcategory_courselist). A bought
 * course opens its contents; any other is bought through the payment sheet (gateway order,
 * coupon, EMI), a course with a book asking first whether the book is wanted. With course explore
 * on, a course opens its explore screen instead.
 */
public class OfflineCenterCoursesActivity extends CheckoutActivity implements ActionHost {
    public static final int REQUEST_CODE = 0;

    // The screen under the name the list handlers use for it.
    public Context context;
    public BharatXViewModel paymentManager;

    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public View loadingView;
    public FrameLayout fragmentLayout;
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public Fragment courseDetailFragment;
    public List<OfflineCenterCourseModel> courses = new ArrayList<>();

    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    // The coupon field of the payment sheet while one is open.
    public EditText couponCode;
    public int bookSelected;
    public int selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center_courses);
        context = this;
        paymentManager = bharatXViewModel;
        fragmentManager = getSupportFragmentManager();
        courseDetailFragment = new CourseDetailFragment3();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String centerName = getIntent().getStringExtra("centerName");
        getSupportActionBar().setTitle(centerName);
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        loadingView = findViewById(R.id.progress_bar);
        fragmentLayout = findViewById(R.id.offlineCenterFragmentLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView.setVisibility(View.VISIBLE);
        courseViewModel.getOfflineCenterCourses(centerName).observe(this, this::showCourses);
    }

    /**
     * A failed load arrives as null and shows the empty state, as an empty list does. A course is
     * known as bought when it is among the user's courses, asked of the server before the list shows
     * (those kept from the last fetch when it can't answer).
     */
    public void showCourses(OfflineCenterCourseResponse response) {
        hideProgress();
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        courses = response.getData();
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (AppConfig.isExploreEnabled()) {
            recyclerView.setAdapter(new OfflineCourseHolder(this, courses, courseViewModel));
        } else {
            courseViewModel.getMyCourses().observe(this, mine -> {
                List<String> purchasedIds = new ArrayList<>();
                for (CourseModel course : mine != null && mine.getData() != null ? mine.getData() : courseViewModel.getMyCourse()) {
                    purchasedIds.add(course.getId());
                }
                recyclerView.setAdapter(new OfflineCourseAdapter(this, courses, purchasedIds, courseViewModel));
            });
        }
    }

    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Back closes an open book order or detail screen first. */
    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            if (fragmentManager.getBackStackEntryCount() == 1) {
                fragmentLayout.setVisibility(View.GONE);
            }
            return;
        }
        super.onBackPressed();
    }

    /** Shows the container a book order or detail screen is loaded into. */
    public void prepareFragmentContainer() {
        fragmentLayout.setVisibility(View.VISIBLE);
    }

    /** A bought or free course opens its contents. */
    public void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity, int flag) {
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("courseid", String.valueOf(courseId));
        intent.putExtra("testid", course.getTestSeriesId());
        intent.putExtra("isPurchased", "1");
        activity.startActivity(intent);
    }

    /** Buys the course of the list with this id. */
    public void buyCourse(String courseId, String testSeriesId) {
        for (OfflineCenterCourseModel course : courses) {
            if (course.getId().equals(courseId)) {
                startPurchase(Integer.parseInt(courseId), course.getCourseName(), course, this, 0);
                return;
            }
        }
    }

    /** A course offered with its book: the book is taken (book order screen) or left out. */
    public void openBook(OfflineCenterCourseModel course) {
        CourseUpSellModel book = course.getBook();
        BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
        CoursePurchaseSheets.offerUpSell(this, choice, book,
                new ActionClickListener3(this, choice, course, 8), new ClickDispatcher4(this, choice, course, 8));
    }

    /**
     * The payment sheet of the course: price, the coupon box, the gateway option (creates the
     * order and opens the gateway) and the EMI option when the course has an installment amount.
     */
    public void startPurchase(int courseId, String courseName, OfflineCenterCourseModel course, Activity activity, int isBookSelected) {
        paymentViewModel.resetDiscountModel();
        int itemType = PurchaseType.Course.getKey();
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        couponCode = paymentsBinding.couponText;
        paymentDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        paymentDialog.setContentView(paymentsBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        AppUtils.setPaymentDetails(paymentsBinding, new PaymentDetailsModel(), courseName, CourseActivity.amount(course.getPrice()));
        paymentsBinding.playBilling.setVisibility(View.GONE);
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            courseViewModel.callPaymentApi(this, courseId, itemType, courseName,
                    paymentViewModel.getTransactionPrice(course.getPrice()), activity, 0, 0, isBookSelected);
        });
        String installment = course.getInstallmentAmount();
        boolean hasInstallment = !AppUtils.isBlank(installment) && !"-1".equals(installment) && !"0".equals(installment);
        paymentsBinding.bharatxLayout.setVisibility(hasInstallment ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ExampurInstallmentClickListener(this, course, itemType, courseId, 1));
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new CouponApplyClickListener(this, itemType, courseId, 1));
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
