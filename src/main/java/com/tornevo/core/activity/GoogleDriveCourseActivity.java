package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.listeners.SwitchClickListener;
import app.listeners.ViewClickDispatcher;
import app.ui.CourseFragment;
import app.ui.GoogleDriveCourseFragment;

import com.examo.android.R;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

/**
 * The Google Drive (pen drive) courses by category, listed by CourseFragment. A course opens its
 * detail (GoogleDriveCourseFragment) over the list; buying goes through the payment sheet the
 * course cards build on this screen (gateway order, coupon).
 */
public class GoogleDriveCourseActivity extends CourseCardsActivity {
    // The screen and view model under the names the payment and coupon handlers use for them.
    public GoogleDriveCourseActivity activity;
    public PaymentViewModel discountViewModel;
    public int itemType;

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

        EditText numberInput = makeRequestDialog();
        requestDialog.findViewById(R.id.submit_request).setOnClickListener(new SwitchClickListener(this, numberInput, 0));
        requestDialog.findViewById(R.id.cancel_request).setOnClickListener(new ViewClickDispatcher(this, 13));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseFragment()).commit();
        }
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
}
