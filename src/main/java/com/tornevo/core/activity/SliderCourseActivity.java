package com.tornevo.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapter.CoursePricingAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.TeacherCourseListener;
import app.config.AppConfig;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.CheckoutActivity;
import app.listeners.DemoRequestClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.SliderClickListener;
import app.listeners.SliderCourseClickListener3;
import app.listeners.SliderCourseClickListener4;
import app.listeners.SwitchClickListener;
import app.listeners.ViewClickDispatcher;
import app.ui.BookOrderDetailFragment;
import billing.BillingFlow;
import util.AppUtils;

import com.amplifyframework.devmenu.c_2;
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
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * A course opened by its id (extra "id": from a slider, a notification, a feed post, an expired
 * download ...), loaded with get/course_by_id: its demo video or picture, name, price and
 * description. A course not bought can be bought (pricing plan, book or study material choice,
 * payment sheet with coupon, EMI and Play billing where enabled) or, with demos on, its demo
 * requested for a phone number and unlocked with the code sent to it; a bought or free course
 * opens in MyCourseActivity.
 */
public class SliderCourseActivity extends CheckoutActivity implements TeacherCourseListener,
        CoursePricingAdapter.PricingPlanListener {
    public static final int REQUEST_CODE = 0;

    public CourseModel courseModel;
    // The loaded course under the names the payment and coupon handlers use for it.
    public CourseModel course;
    public CourseModel selectedCourse;
    // The course as the installment screen reads it (COURSE_INSTALLMENT_MODEL).
    public CourseModel installmentModel;

    // The screen under the names the demo, coupon and payment handlers use for it.
    public SliderCourseActivity activity;
    public SliderCourseActivity context;
    public SliderCourseActivity requestDemoCallback;
    public Context activityContext;
    public PaymentViewModel viewModel;

    public Binding binding;
    public RelativeLayout playerContainer;
    public PlayerView playerView;
    public ImageButton fullscreenButton;
    public boolean isFullscreen;
    public ExoPlayer player;

    // The demo request dialog (built by DemoRequestClickListener) and its views.
    public Dialog dialog;
    public EditText numberInput;
    public Button submitButton;
    public Button cancelButton;
    // The demo request dialog of SliderClickListener's submit handler and its number field.
    public Dialog demoDialog;
    public EditText phoneNumberInput;
    // The demo code dialog.
    public Dialog alertDialog;
    public OtpTextView otpView;

    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public BottomSheetDialog pricingDialog;
    public BillingFlow playBillingHelper;
    public int isBookSelected;
    public int paymentOption;
    private int playerHeight;

    /** The views of the screen that the click handlers reach. */
    public static final class Binding {
        public final View contentLayout;
        public final View loading;
        // The coupon box and field of the payment sheet while one is open.
        public View overlayLayout;
        public EditText couponEditText;

        Binding(Activity activity) {
            contentLayout = activity.findViewById(R.id.content_layout);
            loading = activity.findViewById(R.id.loading);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        activity = this;
        context = this;
        requestDemoCallback = this;
        activityContext = this;
        viewModel = paymentViewModel;
        binding = new Binding(this);
        playerContainer = findViewById(R.id.player_container);
        playerView = findViewById(R.id.player_view);
        fullscreenButton = findViewById(R.id.fullscreen_button);
        playerHeight = playerContainer.getLayoutParams().height;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fullscreenButton.setOnClickListener(new SliderClickListener(this, 0));
        findViewById(R.id.buy_button).setOnClickListener(new SliderCourseClickListener4(this, 1));
        findViewById(R.id.request_demo).setOnClickListener(new DemoRequestClickListener(this, 0));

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
        selectedCourse = courseModel;
        installmentModel = courseModel;
        getSupportActionBar().setTitle(courseModel.getCourseName());
        ((TextView) findViewById(R.id.course_name)).setText(courseModel.getCourseName());
        ((TextView) findViewById(R.id.price)).setText(AppUtils.formatCoursePrice(courseModel));
        ((TextView) findViewById(R.id.description)).setText(courseModel.getCourseDescription());
        ImageView thumbnail = findViewById(R.id.thumbnail);
        Glide.with(this).load(courseModel.getCourseThumbnail()).placeholder(R.drawable.sample_image_placeholder).into(thumbnail);
        boolean owned = "1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice());
        Button buyButton = findViewById(R.id.buy_button);
        buyButton.setText(owned ? getResources().getString(R.string.view_course) : getResources().getString(R.string.buy_now));
        SliderCourseHolder holder = new SliderCourseHolder(this);
        if (!owned && AppUtils.isFreeCourse(courseModel)) {
            // Enrolling in a free course records it without payment.
            buyButton.setText(R.string.enroll_now);
            buyButton.setOnClickListener(new ViewClickDispatcher(holder, 26));
        }
        findViewById(R.id.request_demo).setVisibility(!owned && AppConfig.isDemoEnabled() ? View.VISIBLE : View.GONE);
        View installments = findViewById(R.id.installment_buy);
        installments.setVisibility(!owned && !AppUtils.isEmptyList(courseModel.getInstallationModels()) ? View.VISIBLE : View.GONE);
        installments.setOnClickListener(new c_2(holder, 27));

        String demoVideo = courseModel.getCourseDemoVideo();
        if (!AppUtils.isBlank(demoVideo) && demoVideo.startsWith("http")) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(demoVideo));
            player.prepare();
            playerView.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.VISIBLE);
            thumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        dismissShowing(dialog, demoDialog, alertDialog, paymentDialog, pricingDialog);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            exitFullscreen();
            return;
        }
        if (popOpenScreen()) {
            return;
        }
        super.onBackPressed();
    }

    /** Undoes SliderClickListener's full screen: bars, portrait, the player's own height. */
    public void exitFullscreen() {
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_enter));
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playerView.setResizeMode(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(layoutParams);
        playerContainer.getLayoutParams().height = playerHeight;
        playerContainer.requestLayout();
        isFullscreen = false;
    }

    /** The plans of the course to choose from; the chosen plan goes on to the purchase. */
    public void selectPricingPlan() {
        pricingDialog = CoursePurchaseSheets.showPricingPlans(this, courseModel);
    }

    @Override
    public void onPlanSelected(CourseModel model, CoursePricingPlansModel plan) {
        CoursePurchaseSheets.keepPricingPlan(this, pricingDialog, plan);
        purchaseCourse(plan.getId());
    }

    /**
     * Buys the course with the chosen plan ("-1" for none). A book or study material offered with
     * the course is asked about first: with a book the book order screen opens, with study
     * material its price is added.
     */
    public void purchaseCourse(String pricePlanId) {
        CoursePurchaseSheets.startCoursePurchase(this, pricePlanId);
        PaymentDetailsModel details = new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail());
        if (AppUtils.hasBook(courseModel)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, courseModel.getBookModel(),
                    new ActionClickListener4(this, choice, courseModel, 11), new ActionClickListener(this, choice, courseModel, 7));
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
            CoursePurchaseSheets.offerUpSell(this, choice, courseModel.getStudyMaterial(),
                    new SwitchClickListener(this, choice, 2), new ActionClickListener(this, choice, courseModel, 7));
        } else {
            initiatePurchase(Integer.parseInt(courseModel.getId()), PurchaseType.Course.getKey(), 0, 0, details);
        }
    }

    /** Opens the book order screen over the course. */
    public void showFragment(BookOrderDetailFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL")
                .addToBackStack("BOOK_ORDER_DETAIL")
                .commit();
    }

    public void initiatePurchase(int itemId, int itemType, int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, isStudyMaterialSelected, isBookSelected, details);
    }

    /**
     * The payment sheet of the course (with the study material when chosen): its picture and
     * price, the coupon box, the gateway option (creates the order and opens the gateway), the EMI
     * option when the course has an installment amount and Play billing where enabled.
     */
    public void startPayment(int itemId, int itemType, int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        String price = courseViewModel.getFullPrice(courseModel, isStudyMaterialSelected, isBookSelected);
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        binding.couponEditText = paymentsBinding.couponText;
        binding.overlayLayout = paymentsBinding.couponLayout;
        paymentDialog = CoursePurchaseSheets.paymentSheet(this, new BottomSheetDialog(this, R.style.SheetDialog), paymentsBinding,
                details, courseModel.getCourseName(), CourseActivity.amount(price));
        paymentDialog.setOnDismissListener(new DialogDismissListener(this, 1));
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            courseViewModel.callPaymentApi(this, itemId, itemType, courseModel.getCourseName(),
                    paymentViewModel.getTransactionPrice(price), this, 0, isStudyMaterialSelected, isBookSelected);
        });
        String installment = courseModel.getInstallmentAmount();
        paymentsBinding.bharatxLayout.setVisibility(CoursePurchaseSheets.hasInstallment(installment) ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(v -> {
            paymentDialog.dismiss();
            bharatXViewModel.initiatePayment(this, (long) CourseActivity.amount(installment), itemType, itemId,
                    paymentsBinding.couponText.getText().toString());
        });
        playBillingHelper = CoursePurchaseSheets.playBilling(this, paymentsBinding, playBillingHelper);
        paymentsBinding.playBilling.setOnClickListener(new SliderCourseClickListener3(this, 1));
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new SliderClickListener(this, 2));
        paymentsBinding.submitCoupon.setOnClickListener(new DispatchClickListener(this, itemType, 2));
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

    // ---- demo request: the code sent to the number unlocks the demo ----

    @Override
    public void showOtpDialog() {
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_otp_check);
        alertDialog.setCancelable(false);
        otpView = alertDialog.findViewById(R.id.otp_view);
        alertDialog.findViewById(R.id.otp_submit).setOnClickListener(new SliderCourseClickListener4(this, 0));
        alertDialog.findViewById(R.id.cancel).setOnClickListener(new SliderCourseClickListener3(this, 0));
        alertDialog.show();
    }

    /** The demo code is accepted: the course opens with its demo. */
    @Override
    public void closeOtpAndFinish() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseModel.getId());
        intent.putExtra("testid", courseModel.getTest_series_id());
        intent.putExtra("isPurchased", courseModel.getIsPaid());
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress2() {
        showProgress();
    }

    @Override
    public void dismissProgress2() {
        dismissProgress();
    }

    /** Teacher courses are not shown on this screen. */
    @Override
    public void showCourseDetails(TeacherPaidCourseModel course) {
    }
}
