package com.tornevo.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.adapter.CoursePricingAdapter;
import app.binding.PaymentsDialogBinding;
import app.config.AppConfig;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActivityActionClickListener;
import app.listeners.CheckoutActivity;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.PaymentClickListener2;
import app.listeners.SliderCourseClickListener;
import app.listeners.SliderCourseClickListener2;
import app.ui.BookOrderDetailFragment;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * A course opened by its id (extra "id"), loaded with get/course_by_id, in the fitness layout: its
 * demo video or picture, name, price and description. A course not bought can be bought (pricing
 * plan, book or study material choice, payment sheet with coupon and EMI) or, with demos on,
 * unlocked with a demo code; a bought or free course opens in MyCourseActivity. The course's
 * instructors open over the content.
 */
public class FitAppSliderCourseActivity extends CheckoutActivity implements CoursePricingAdapter.PricingPlanListener {
    public CourseModel courseModel;
    // The loaded course under the name the payment handlers use for it.
    public CourseModel course;

    // The screen under the names the demo, coupon and payment handlers use for it.
    public FitAppSliderCourseActivity activity;
    public FitAppSliderCourseActivity context;
    public FitAppSliderCourseActivity demoListener;
    public PaymentViewModel discountViewModel;
    public BharatXViewModel installmentViewModel;

    public Binding binding;
    public View contentLayout;
    public FrameLayout fragmentLayout;
    public OtpTextView otpModel;
    // The demo video's player.
    public ExoPlayer slider;

    public BottomSheetDialog pricingDialog;
    // The book or study material choice.
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentBinding;
    public int isBookSelected;
    public int selectedFlag;
    public int secondFlag;
    public int selectedOption;
    public int extraOption;

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final PlayerView playerView;
        public final View demoLayout;
        public final View loading;
        // The coupon field of the payment sheet while one is open.
        public EditText couponEditText;

        Binding(Activity activity) {
            playerView = activity.findViewById(R.id.player_view);
            demoLayout = activity.findViewById(R.id.demo_layout);
            loading = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_app_slider_course);
        activity = this;
        context = this;
        demoListener = this;
        discountViewModel = paymentViewModel;
        installmentViewModel = bharatXViewModel;
        binding = new Binding(this);
        contentLayout = findViewById(R.id.content_layout);
        fragmentLayout = findViewById(R.id.layout);
        otpModel = findViewById(R.id.otp_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.buy_button).setOnClickListener(new SliderCourseClickListener(this, 1));
        findViewById(R.id.request_demo).setOnClickListener(new SliderCourseClickListener(this, 2));
        findViewById(R.id.otp_submit).setOnClickListener(new SliderCourseClickListener(this, 0));

        String courseId = getIntent().getStringExtra("id");
        if (AppUtils.isBlank(courseId)) {
            finish();
            return;
        }
        binding.loading.setVisibility(View.VISIBLE);
        courseViewModel.fetchCourseById(courseId).observe(this, this::showCourse);
    }

    /** The loaded course; a failed load closes the screen with a message. */
    public void showCourse(CourseResponseModel response) {
        binding.loading.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            Toast.makeText(this, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        courseModel = response.getData().get(0);
        course = courseModel;
        getSupportActionBar().setTitle(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst()));
        ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
        ImageView thumbnail = findViewById(R.id.thumbnail);
        Glide.with(this).load(courseModel.getCourseThumbnail()).placeholder(R.drawable.sample_image_placeholder).into(thumbnail);
        boolean owned = "1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice());
        ((Button) findViewById(R.id.buy_button)).setText(owned ? getResources().getString(R.string.view_course)
                : getResources().getString(R.string.buy_now));
        findViewById(R.id.request_demo).setVisibility(!owned && AppConfig.isDemoEnabled() ? View.VISIBLE : View.GONE);

        String demoVideo = courseModel.getCourseDemoVideo();
        if (!AppUtils.isBlank(demoVideo) && demoVideo.startsWith("http")) {
            slider = new ExoPlayer.Builder(this).build();
            binding.playerView.setPlayer(slider);
            slider.setMediaItem(MediaItem.fromUri(demoVideo));
            slider.prepare();
            binding.playerView.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (slider != null) {
            slider.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (slider != null) {
            slider.release();
            slider = null;
        }
        dismissShowing(pricingDialog, bottomSheet, paymentDialog);
        super.onDestroy();
    }

    /** Back closes an instructor or book order screen and shows the course again. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                fragmentLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        super.onBackPressed();
    }

    /** A bought or free course opens in MyCourseActivity. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    /** The loaded course: opened when owned, else bought (its plans first when it has any). */
    public void purchaseCourse(String courseId, String testSeriesId, String isPaid) {
        if ("1".equals(isPaid) || "0".equals(courseModel.getPrice())) {
            openCourse(courseId, testSeriesId, isPaid);
        } else if (AppUtils.isEmptyList(courseModel.getPricingPlans())) {
            purchaseCourse(courseModel, "-1");
        } else {
            pricingDialog = CoursePurchaseSheets.showPricingPlans(this, courseModel);
        }
    }

    @Override
    public void onPlanSelected(CourseModel model, CoursePricingPlansModel plan) {
        CoursePurchaseSheets.keepPricingPlan(this, pricingDialog, plan);
        purchaseCourse(model, plan.getId());
    }

    /**
     * Buys the course with the chosen plan ("-1" for none). A book or study material offered with
     * the course is asked about first: with a book the book order screen opens, with study
     * material it is added.
     */
    public void purchaseCourse(CourseModel model, String pricePlanId) {
        CoursePurchaseSheets.startCoursePurchase(this, pricePlanId);
        if (AppUtils.hasBook(model)) {
            bottomSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, bottomSheet, model.getBookModel(),
                    new ActionClickListener4(this, bottomSheet, model, 4), new ActionClickListener3(this, bottomSheet, model, 3));
        } else if (AppUtils.hasStudyMaterial(model)) {
            bottomSheet = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, bottomSheet, model.getStudyMaterial(),
                    new PaymentClickListener2(this, bottomSheet, model, 1), new PaymentClickListener2(this, bottomSheet, model, 0));
        } else {
            startPayment(Integer.parseInt(model.getId()), 1, model.getCourseName(), (int) (CourseActivity.amount(model.getPrice()) * 100),
                    0, 0, new PaymentDetailsModel(model.getPriceKicker(), model.getCourseThumbnail()));
        }
    }

    /** Opens the book order screen over the course. */
    public void showFragment(BookOrderDetailFragment fragment) {
        contentLayout.setVisibility(View.GONE);
        fragmentLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout, fragment, "BOOK_ORDER_DETAIL")
                .addToBackStack("BOOK_ORDER_DETAIL")
                .commit();
    }

    /**
     * The payment sheet of the course (amount in paise, e.g. 49900 for ₹ 499): its picture and
     * price, the coupon box, the gateway option (creates the order for the course with the chosen
     * add-ons and opens the gateway) and the EMI option when the course has an installment amount.
     */
    public void startPayment(int itemId, int itemType, String title, Integer amount, int isStudyMaterialSelected,
                             int isBookSelected, PaymentDetailsModel details) {
        paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        binding.couponEditText = paymentBinding.couponText;
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentBinding,
                details, title, amount / 100d);
        paymentBinding.playBilling.setVisibility(View.GONE);
        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentBinding.razorpayLayout.setOnClickListener(new ActivityActionClickListener(this, isStudyMaterialSelected, isBookSelected, 2));
        paymentBinding.bharatxLayout.setVisibility(CoursePurchaseSheets.hasInstallment(courseModel.getInstallmentAmount()) ? View.VISIBLE : View.GONE);
        paymentBinding.bharatxLayout.setOnClickListener(new CourseDiscountPaymentClickListener(this, itemType, itemId, 3));
        paymentBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentBinding.applyCoupon.setOnClickListener(v -> paymentBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentBinding.submitCoupon.setOnClickListener(new SliderCourseClickListener2(this, 2));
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
