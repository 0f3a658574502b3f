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

import app.binding.PaymentsDialogBinding;
import app.callbacks.PaymentCallback;
import app.config.AppConfig;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.CoursePaymentClickListener;
import app.ui.CategorizedCourseFragment;
import app.ui.CourseDetailFragment3;
import app.ui.CourseFragment2;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import timber.log.Timber;

/**
 * The courses of one exam category (extra "category"), or, without one, the list of categories.
 * A course opens in the detail fragment over the list, or in CourseExploreActivity when course
 * explore is on; purchased and free courses open in MyCourseActivity. Buying goes through the
 * study material choice and the payment sheet (gateway order, coupons).
 */
public class CategorizedCourseActivity extends CheckoutActivity implements ActionHost, PaymentCallback {
    public static final int initFlag = 0;

    // The screen under the names the payment, coupon and lead handlers use for it.
    public CategorizedCourseActivity activity;
    public CategorizedCourseActivity context;
    public CourseViewModel paymentApiViewModel;

    public Binding binding;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;
    // The loading dialog, known by both names.
    public ProgressDialog progressLoader;
    public Dialog dialog;
    public int isBookSelected;
    public int selectedIndex;
    // Whether the study material choice is open, so its buttons go on to the payment sheet.
    private boolean upSellAsked;

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final FrameLayout fragmentContainer;
        public final View loading;
        // The coupon box of the payment sheet while one is open.
        public View overlayLayout;

        Binding(Activity activity) {
            fragmentContainer = activity.findViewById(R.id.layout);
            loading = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorized_course);
        activity = this;
        context = this;
        paymentApiViewModel = courseViewModel;
        binding = new Binding(this);
        progressLoader = new ProgressDialog(this);
        progressLoader.setMessage(getResources().getString(R.string.please_wait));
        dialog = progressLoader;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new a_2(this, 4));
        String category = getIntent().getStringExtra("category");
        getSupportActionBar().setTitle(AppUtils.isBlank(category) ? getResources().getString(R.string.paid_courses) : category);

        if (savedInstanceState == null) {
            Fragment fragment = AppUtils.isBlank(category) ? new CategorizedCourseFragment() : new CourseFragment2(category);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        dismissShowing(paymentDialog);
        super.onDestroy();
    }

    /** Back closes an open detail screen first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** The course picked in the list (kept by the list's view model) in its detail screen. */
    public void showCourseDetail() {
        if (AppConfig.isCourseExploreEnabled()) {
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout, new CourseDetailFragment3(), "COURSE_DETAIL")
                    .addToBackStack("COURSE_DETAIL")
                    .commit();
        }
    }

    public void onCourseSelected() {
        showCourseDetail();
    }

    /** A purchased course, or the demo of one not bought, opens in MyCourseActivity. */
    public void openCourseContent(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void trackEvent(String event, int itemType, int itemId, boolean purchased) {
        Timber.d("Event %s | item type %s | item %s | purchased %s", event, itemType, itemId, purchased);
    }

    /** The course price, with the study material's when it is chosen (1). */
    public String getCoursePrice(CourseModel course, int isStudyMaterialSelected) {
        return courseViewModel.getFullPrice(course, isStudyMaterialSelected, 0);
    }

    /**
     * The payment sheet of a course: its picture and price (with the study material's when chosen),
     * the coupon box and the gateway option, which creates the order and opens the gateway. Study
     * material offered with a course that is not yet chosen is asked about first.
     */
    public void startPayment(int itemId, int itemType, String title, CourseModel course, Activity activityContext,
                             int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        if (!upSellAsked && isStudyMaterialSelected == 0 && AppUtils.hasStudyMaterial(course)) {
            upSellAsked = true;
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            // The buttons call back into startPayment before the dismissal is reported.
            choice.setOnDismissListener(d -> upSellAsked = false);
            CoursePurchaseSheets.offerUpSell(this, choice, course.getStudyMaterial(),
                    new ActionClickListener4(this, choice, course, 0), new ActionClickListener3(this, choice, course, 0));
            return;
        }
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentBinding,
                details, title, CourseActivity.amount(getCoursePrice(course, isStudyMaterialSelected)));
        paymentBinding.bharatxLayout.setVisibility(View.GONE);
        paymentBinding.playBilling.setVisibility(View.GONE);
        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentBinding.razorpayLayout.setOnClickListener(new CoursePaymentClickListener(this, itemId, itemType, title, course,
                isStudyMaterialSelected, isBookSelected, activityContext));
        paymentBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        binding.overlayLayout = paymentBinding.couponLayout;
        paymentBinding.applyCoupon.setOnClickListener(new c_2(this, 5));
        paymentBinding.submitCoupon.setOnClickListener(new CourseDiscountPaymentClickListener(this, itemType, itemId, 0));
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
}
