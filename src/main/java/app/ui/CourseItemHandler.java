package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;

/**
 * Buttons of the course detail screen: kind 0 requests a demo, kind 1 opens the course's demo
 * PDF, kind 2 cancels the OTP check, kind 3 shows the coupon input of the payment sheet.
 */
public final class CourseItemHandler implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment3 fragment;

    public CourseItemHandler(CourseDetailFragment3 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailFragment3 fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.showRequestDemoDialog();
                break;
            case 1: {
                Intent intent = new Intent(fragment.activity, PdfViewerActivity.class);
                intent.putExtra("title", fragment.course.getCourseName());
                intent.putExtra("url", fragment.course.getCourseDemoPdf());
                fragment.startActivity(intent);
                break;
            }
            case 2:
                fragment.dismissOtpDialog();
                break;
            case 3:
                fragment.bottomSheetBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
