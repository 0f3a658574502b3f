package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.callbacks.PaymentCallback;
import app.listeners.ClickDispatcher3;
import app.listeners.SwitchClickListener;
import app.ui.CourseDetailFragment2;
import app.ui.TeacherCoursesFragment;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * A teacher's paid courses (extras "teacher_id", "param", "teacher_name"), listed by
 * TeacherCoursesFragment. A course opens its detail (CourseDetailFragment2) over the list; bought
 * courses open in MyCourseActivity. Buying goes through the detail screen or the payment sheet the
 * course cards build on this screen (gateway order, coupon).
 */
public class UpTeacherDetailsActivity extends CourseCardsActivity implements PaymentCallback {
    // The screen and view model under the names the payment, coupon and lead handlers use.
    public UpTeacherDetailsActivity activity;
    public Context context;
    public PaymentViewModel discountViewModel;

    // The payment sheet the course cards build, under its other name.
    public BottomSheetDialog paymentsDialog;
    public int paymentMode;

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

        setUpRequestDialog();

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment()).commit();
        }
    }

    /** The demo-request dialog and its buttons. */
    protected void setUpRequestDialog() {
        EditText numberInput = makeRequestDialog();
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new SwitchClickListener(this, numberInput, 3));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new ClickDispatcher3(this, 0));
    }

    /** The list the screen opens with. */
    protected Fragment listFragment() {
        return new TeacherCoursesFragment(getIntent().getStringExtra("teacher_id"),
                getIntent().getStringExtra("param"), getIntent().getStringExtra("teacher_name"));
    }

    @Override
    public void onDestroy() {
        dismissShowing(paymentsDialog);
        super.onDestroy();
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
}
