package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.CourseDetailFragment;
import app.ui.GoogleDriveCourseFragment;
import app.ui.TeacherCoursesFragment2;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * A teacher's courses (extra "teacher_id") in the tabs of TeacherCoursesFragment2: video courses (as
 * UpTeacherDetailsActivity lists and sells them), pen-drive products and Google Drive courses
 * (TeacherCoursesFragment3). A course opens its detail over the list (Google Drive courses in
 * GoogleDriveCourseFragment, paid courses in CourseDetailFragment); bought courses open in
 * MyCourseActivity. Buying goes through the payment sheet the course cards build on this screen
 * (gateway order, coupon).
 */
public class TeacherDetailsActivity extends UpTeacherDetailsActivity {
    // The screen and view model under the names the payment and coupon handlers use for them.
    public TeacherDetailsActivity activity;
    public TeacherDetailsActivity context;
    public PaymentViewModel discountHelper;

    // The coupon views of the payment sheet that the cards of the two course kinds know by other
    // names.
    public int itemType;
    public TextView applyCouponView;
    public EditText couponCode;
    public LinearLayout submitCouponLayout;
    public TextView couponMessageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getTitle());
        activity = this;
        context = this;
        discountHelper = paymentViewModel;
    }

    /**
     * The coupon entry of the open payment sheet, which its "apply coupon" (ViewClickDispatcher kind
     * 28) shows. Its field is also what the coupon submit (CourseDiscountPaymentClickListener) reads,
     * as couponInput.
     */
    public View getDetailsView() {
        couponInput = couponText;
        return couponLayout;
    }

    @Override
    protected void setUpRequestDialog() {
        EditText numberInput = makeRequestDialog();
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new b_2(this, numberInput, 3));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new a_2(this, 22));
    }

    /** The teacher's three tabs: video courses, pen-drive products and Google Drive courses. */
    @Override
    protected Fragment listFragment() {
        return new TeacherCoursesFragment2(getIntent().getStringExtra("teacher_id"));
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
}
