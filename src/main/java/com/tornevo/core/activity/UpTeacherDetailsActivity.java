package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.callbacks.PaymentCallback;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher3;
import app.listeners.SwitchClickListener;
import app.ui.CourseDetailFragment2;
import app.ui.TeacherCoursesFragment;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * A teacher's paid courses (extras "teacher_id", "param", "teacher_name"), listed by
 * TeacherCoursesFragment. A course opens its detail (CourseDetailFragment2) over the list; bought
 * courses open in MyCourseActivity. Buying goes through the detail screen or the payment sheet the
 * course cards build on this screen (gateway order, coupon).
 */
public class UpTeacherDetailsActivity extends CheckoutActivity implements PaymentCallback {
    // The screen and view model under the names the payment, coupon and lead handlers use.
    public UpTeacherDetailsActivity activity;
    public Context context;
    public PaymentViewModel discountViewModel;

    // The payment sheet and its coupon views, set by the course cards when they build it.
    public BottomSheetDialog paymentsDialog;
    public BottomSheetDialog paymentDialog;
    public int paymentMode;
    public TextView applyCoupon;
    public LinearLayout couponLayout;
    public EditText couponText;
    public EditText couponInput;
    public LinearLayout submitCoupon;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;

    // The call-back request dialog, known by both names.
    public Dialog requestDialog;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        activity = this;
        context = this;
        discountViewModel = paymentViewModel;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String teacherName = getIntent().getStringExtra("teacher_name");
        getSupportActionBar().setTitle(teacherName);

        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_demo);
        EditText numberInput = requestDialog.findViewById(R.id.number);
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new SwitchClickListener(this, numberInput, 3));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new ClickDispatcher3(this, 0));
        dialog = requestDialog;

        if (savedInstanceState == null) {
            TeacherCoursesFragment fragment = new TeacherCoursesFragment(getIntent().getStringExtra("teacher_id"),
                    getIntent().getStringExtra("param"), teacherName);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        for (Dialog open : new Dialog[]{paymentsDialog, paymentDialog, requestDialog}) {
            if (open != null && open.isShowing()) {
                open.dismiss();
            }
        }
        super.onDestroy();
    }

    /** Back closes an open detail screen first. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    /** The course picked in the list (kept by the view model) in its detail screen. */
    public void showCourseDetail() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new CourseDetailFragment2(true), "COURSE_DETAIL")
                .addToBackStack("COURSE_DETAIL")
                .commit();
    }

    /** The course picked for enrolment is bought from its detail screen. */
    public void onPurchaseClicked() {
        showCourseDetail();
    }

    /** A bought course opens in MyCourseActivity. */
    public void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void openCourseDetails(String courseId, String testSeriesId, String isPaid) {
        openPurchasedCourse(courseId, testSeriesId, isPaid);
    }

    /** The purchase button of a course the user already owns opens it. */
    public void showPurchaseDialog(String courseId, String testSeriesId, String isPaid) {
        openPurchasedCourse(courseId, testSeriesId, isPaid);
    }

    /** The course detail screen's enrol step: the same gateway order as initiatePayment. */
    public void startCoursePayment(int itemId, int itemType, String title, String price, int isStudyMaterialSelected, int isBookSelected) {
        initiatePayment(itemId, itemType, title, price, isStudyMaterialSelected, isBookSelected);
    }

    /** The coupon check's answer on the open payment sheet. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        CoursePurchaseSheets.showCouponAnswer(this, discountModel, couponLayout, couponMessageLayout, couponIcon, couponMessage, applyCoupon);
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
