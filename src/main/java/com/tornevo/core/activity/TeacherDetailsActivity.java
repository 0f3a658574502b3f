package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.callbacks.PaymentCallback;
import app.listeners.CheckoutActivity;
import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseFragment;
import app.ui.TeacherCoursesFragment3;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * A teacher's courses (extra "teacher_id"), listed by TeacherCoursesFragment3. A course opens its
 * detail over the list (Google Drive courses in GoogleDriveCourseFragment, paid courses in
 * CourseDetailFragment); bought courses open in MyCourseActivity. Buying goes through the payment
 * sheet the course cards build on this screen (gateway order, coupon).
 */
public class TeacherDetailsActivity extends CheckoutActivity implements PaymentCallback {
    // The screen and view model under the names the payment and coupon handlers use for them.
    public TeacherDetailsActivity activity;
    public TeacherDetailsActivity context;
    public PaymentViewModel discountViewModel;
    public PaymentViewModel discountHelper;

    public View detailsView;

    // The payment sheet and its coupon views, set by the course cards when they build it; the
    // cards of the two course kinds know some views by different names.
    public BottomSheetDialog paymentDialog;
    public int itemType;
    public TextView applyCoupon;
    public TextView applyCouponView;
    public LinearLayout couponLayout;
    public EditText couponText;
    public EditText couponInput;
    public EditText couponCode;
    public LinearLayout submitCoupon;
    public LinearLayout submitCouponLayout;
    public LinearLayout couponMessageLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public TextView couponMessageView;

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
        discountHelper = paymentViewModel;
        detailsView = findViewById(R.id.fragment_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_demo);
        EditText numberInput = requestDialog.findViewById(R.id.number);
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new b_2(this, numberInput, 3));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new a_2(this, 22));
        dialog = requestDialog;

        if (savedInstanceState == null) {
            String teacherId = getIntent().getStringExtra("teacher_id");
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TeacherCoursesFragment3(teacherId)).commit();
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

    private void showOverList(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** The Google Drive course picked in the list (kept by the view model) in its detail screen. */
    public void openTeacherCourse() {
        showOverList(new GoogleDriveCourseFragment(true), "GOOGLE_DRIVE_COURSE_DETAIL");
    }

    /** The paid course picked in the list (kept by the view model) in its detail screen. */
    public void showSelectedCourse() {
        showOverList(new CourseDetailFragment(true), "COURSE_DETAIL");
    }

    /** A bought course opens in MyCourseActivity. */
    public void openPurchasedCourse(String courseId, String testSeriesId) {
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    /** The coupon check's answer on the open payment sheet. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        CoursePurchaseSheets.showCouponAnswer(this, discountModel, couponLayout, couponMessageLayout, couponIcon,
                couponMessage != null ? couponMessage : couponMessageView, applyCoupon != null ? applyCoupon : applyCouponView);
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
