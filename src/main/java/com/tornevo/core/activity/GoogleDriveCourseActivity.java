package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.listeners.SwitchClickListener;
import app.listeners.ViewClickDispatcher;
import app.ui.CourseFragment;
import app.ui.GoogleDriveCourseFragment;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * The Google Drive (pen drive) courses by category, listed by CourseFragment. A course opens its
 * detail (GoogleDriveCourseFragment) over the list; buying goes through the payment sheet the
 * course cards build on this screen (gateway order, coupon).
 */
public class GoogleDriveCourseActivity extends CheckoutActivity {
    // The screen and view model under the names the payment and coupon handlers use for them.
    public GoogleDriveCourseActivity activity;
    public PaymentViewModel discountViewModel;

    // The payment sheet and its coupon views, set by the course cards when they build it.
    public BottomSheetDialog paymentDialog;
    public int itemType;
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
        setContentView(R.layout.activity_google_drive_course);
        activity = this;
        discountViewModel = paymentViewModel;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.google_drive_course);

        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_demo);
        EditText numberInput = requestDialog.findViewById(R.id.number);
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new SwitchClickListener(this, numberInput, 0));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new ViewClickDispatcher(this, 13));
        dialog = requestDialog;

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseFragment()).commit();
        }
    }

    @Override
    public void onDestroy() {
        for (Dialog open : new Dialog[]{paymentDialog, requestDialog}) {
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

    /** The coupon box of the open payment sheet (its "apply coupon" handler shows it). */
    public View getOverlayLayout() {
        return couponLayout;
    }

    /** The course picked in the list (kept by the view model) in its detail screen. */
    public void openStudentCourse() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout, new GoogleDriveCourseFragment(), "GOOGLE_DRIVE_COURSE_DETAIL")
                .addToBackStack("GOOGLE_DRIVE_COURSE_DETAIL")
                .commit();
    }

    /** A bought course, found by its id among the loaded ones, in its detail screen. */
    public void openCourse(String courseId, String flag) {
        GoogleDriveCourseListResponse loaded = courseViewModel.getAllGDCourses(false).getValue();
        if (loaded != null && loaded.getData() != null) {
            for (GoogleDriveCourseModel course : loaded.getData()) {
                if (courseId.equals(course.getId())) {
                    courseViewModel.setSelectedGDCourse(course);
                    break;
                }
            }
        }
        openStudentCourse();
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
