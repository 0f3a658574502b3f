/*
 * Reacts to a click on a teacher's course: a paid course opens directly, and any other course gets
 * a new payment bottom sheet on the owning TeacherDetailsActivity. The sheet's views are stored in
 * the activity's fields and wired to payment and coupon listeners. Those listeners and the
 * activity share that state until the next click replaces it.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.PaymentOptionClickListener;
import app.listeners.TeacherCouponClickListener;
import app.listeners.TeacherVisibilityClickListener;
import timber.log.Timber;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TeacherPaidCourseClickListener implements View.OnClickListener {

    public final TeacherCourseScreen owner;
    public final TeacherPaidCourseModel course;

    public TeacherPaidCourseClickListener(TeacherCourseScreen teacherCourseFragment, TeacherPaidCourseModel teacherCourseModel) {
        this.owner = teacherCourseFragment;
        this.course = teacherCourseModel;
    }

    @Override
    public final void onClick(View v) {
        // String.valueOf turns the paid flag into text whatever its type, so only a flag that
        // prints as "1" counts as paid.
        String tag = String.valueOf(this.course.getIsPaid());
        if ("1".equals(tag)) {
            this.owner.activity.openPurchasedCourse(this.course.getId(), this.course.getTestSeriesId());
            return;
        }
        final TeacherDetailsActivity activity = this.owner.activity;
        // The course id must be a whole-number string, or parseInt throws before any dialog is
        // built.
        final int parseInt = Integer.parseInt(this.course.getId());
        final String courseName = this.course.getCourseName();
        final TeacherPaidCourseModel course = this.course;
        final TeacherDetailsActivity teacherActivity = this.owner.activity;
        // Discount state is reset on every unpaid click, before the new sheet and its coupon views
        // exist.
        activity.discountHelper.resetDiscountModel();
        (activity.paymentDialog = new BottomSheetDialog(activity)).setContentView(R.layout.dialog_payments);
        activity.paymentDialog.setCanceledOnTouchOutside(true);
        Timber.d("ItemType: %s", 1);
        // itemType is set to 1 before the payment option listener is attached.
        activity.itemType = 1;
        ((LinearLayout) activity.paymentDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new PaymentOptionClickListener(activity, parseInt, 1, courseName, course, teacherActivity, 1));
        // These lookups work only after setContentView, since the dialog has no views before it.
        // Each one overwrites the activity field left by any earlier sheet.
        activity.applyCouponView = (TextView) activity.paymentDialog.findViewById(R.id.apply_coupon);
        activity.couponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_layout);
        activity.couponInput = (EditText) activity.paymentDialog.findViewById(R.id.coupon_text);
        activity.submitCouponLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.submit_coupon);
        activity.couponMessageLayout = (LinearLayout) activity.paymentDialog.findViewById(R.id.coupon_message_layout);
        activity.couponIcon = (ImageView) activity.paymentDialog.findViewById(R.id.coupon_icon);
        activity.couponMessageView = (TextView) activity.paymentDialog.findViewById(R.id.coupon_message);
        // The coupon entry control shows only while the discount helper reports discounts enabled.
        if (activity.discountHelper.isDiscountEnabled()) {
            activity.applyCouponView.setVisibility(View.VISIBLE);
        } else {
            activity.applyCouponView.setVisibility(View.GONE);
        }
        activity.applyCouponView.setOnClickListener(new TeacherVisibilityClickListener(activity));
        // The coupon submit listener gets the numeric course id parsed above.
        activity.submitCouponLayout.setOnClickListener(new TeacherCouponClickListener(activity, parseInt));
        // A freshly made sheet is not showing yet, so show runs on each unpaid click.
        if (!activity.paymentDialog.isShowing()) {
            activity.paymentDialog.show();
        }
    }
}
