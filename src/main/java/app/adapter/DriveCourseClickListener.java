/*
 * Handles a tap on a course card from GoogleDriveCourseAdapter. A course whose isPaid value reads
 * as "1" is opened directly, unless the adapter is in teacher-card mode, where the tap does
 * nothing. An unpaid course gets a payment bottom sheet on whichever host the adapter serves:
 * GoogleDriveCourseActivity for regular cards, TeacherDetailsActivity for teacher cards. Both
 * paths follow the same order. They reset the host's discount model, build the sheet and fill it
 * with the course thumbnail, title and price, store the sheet and its coupon views in host fields,
 * attach payment and coupon listeners, and then show the sheet.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.listeners.ActivityActionClickListener;
import app.listeners.CourseDiscountPaymentClickListener;
import app.listeners.RazorpayPaymentClickListener;
import app.listeners.TeacherPaymentClickListener;
import app.listeners.ViewClickDispatcher;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import timber.log.Timber;
import util.AppUtils;

public final class DriveCourseClickListener
        implements View.OnClickListener {

    private final GoogleDriveCourseAdapter adapter;

    private final GoogleDriveCourseModel course;

    public DriveCourseClickListener(
            GoogleDriveCourseAdapter adapter,
            GoogleDriveCourseModel course) {

        this.adapter = adapter;

        this.course = course;
    }

    @Override
    public void onClick(View view) {

        // String.valueOf makes the test work whatever type getIsPaid returns; any value whose text
        // is not exactly "1", including a null object, counts as unpaid.
        boolean isPaid =
                "1".equals(
                        String.valueOf(
                                course.getIsPaid()));

        // Course marked as paid
        if (isPaid) {

            // On teacher cards a paid course is not opened, so the tap ends at the return below
            // with no effect.
            if (!adapter.isTeacherCard) {

                // The id is passed on as a string together with the literal "0"; nothing is parsed
                // on this path, so a non-numeric id is tolerated here but not on the payment
                // paths.
                adapter.activity.openCourse(
                        course.getId(),
                        "0");
            }

            return;
        }

        // ================= Google Drive Activity =================
        if (!adapter.isTeacherCard) {

            GoogleDriveCourseActivity activity =
                    adapter.activity;

            // Integer.parseInt throws NumberFormatException for an empty or non-numeric id, which
            // aborts the click before the discount reset or any dialog is created.
            int itemId =
                    Integer.parseInt(
                            course.getId());

            String title =
                    course.getTitle();

            GoogleDriveCourseModel selectedCourse =
                    course;

            // This is the same object as the activity local above, so the payment listener
            // receives it twice: once as host and once as receiver.
            GoogleDriveCourseActivity receiver =
                    adapter.activity;

            // The reset runs before the sheet is built, so the isDiscountEnabled check further
            // down reads the model as it stands after this reset.
            activity.discountViewModel.resetDiscountModel();

            // Each unpaid tap builds a new sheet and overwrites this field, so the activity only
            // keeps a reference to the latest one.
            activity.paymentDialog =
                    new BottomSheetDialog(activity);

            // The content must be set before setPaymentDetails and the findViewById lookups below,
            // because those lookups search this layout.
            activity.paymentDialog.setContentView(
                    R.layout.dialog_payments);
            // Double.parseDouble throws NullPointerException on a null price and
            // NumberFormatException on a non-numeric one, so in either case the sheet is never
            // shown.
            AppUtils.setPaymentDetails(activity.paymentDialog, new PaymentDetailsModel(null, course.getThumbnail()), course.getTitle(), Double.parseDouble(course.getPrice()));

            activity.paymentDialog.setCanceledOnTouchOutside(true);

            Timber.d(
                    "ItemType: %s",
                    6);

            // The value just logged is also stored on the activity, so code that holds the
            // activity can read which item type the open sheet was built for.
            activity.itemType = 6;

            // findViewById returns null if the layout lacks this id, and the setOnClickListener
            // call below would then throw.
            LinearLayout razorpayLayout =
                    activity.paymentDialog.findViewById(
                            R.id.razorpay_layout);

            razorpayLayout.setOnClickListener(
                    new RazorpayPaymentClickListener(
                            activity,
                            itemId,
                            6,
                            title,
                            selectedCourse,
                            receiver,
                            0));

            // The coupon views go into activity fields rather than locals, so they stay reachable
            // through the activity after this click returns; each new sheet replaces the
            // references left by the previous one.
            activity.applyCoupon =
                    activity.paymentDialog.findViewById(
                            R.id.apply_coupon);

            activity.couponLayout =
                    activity.paymentDialog.findViewById(
                            R.id.coupon_layout);

            activity.couponText =
                    activity.paymentDialog.findViewById(
                            R.id.coupon_text);

            activity.submitCoupon =
                    activity.paymentDialog.findViewById(
                            R.id.submit_coupon);

            activity.couponMessageLayout =
                    activity.paymentDialog.findViewById(
                            R.id.coupon_message_layout);

            activity.couponIcon =
                    activity.paymentDialog.findViewById(
                            R.id.coupon_icon);

            activity.couponMessage =
                    activity.paymentDialog.findViewById(
                            R.id.coupon_message);

            // Coupon entry is offered only when the discount model reports discounts as enabled.
            // GONE, unlike INVISIBLE, also removes the button's space from the sheet.
            if (activity.discountViewModel.isDiscountEnabled()) {

                activity.applyCoupon.setVisibility(
                        View.VISIBLE);

            } else {

                activity.applyCoupon.setVisibility(
                        View.GONE);
            }

            activity.applyCoupon.setOnClickListener(
                    new com.amplifyframework.devmenu.c_2(
                            activity,
                            15));

            activity.submitCoupon.setOnClickListener(
                    new ActivityActionClickListener(
                            activity,
                            6,
                            itemId,
                            3));

            // show comes last, after every view in the sheet has its content and listeners.
            if (!activity.paymentDialog.isShowing()) {

                activity.paymentDialog.show();
            }

            return;
        }

        // ================= Teacher Activity =================

        TeacherDetailsActivity teacherActivity =
                adapter.teacherActivity;

        // This point is reached only for unpaid teacher cards. The steps mirror the regular
        // branch, including the parse that aborts the click on a non-numeric id.
        int itemId =
                Integer.parseInt(
                        course.getId());

        String title =
                course.getTitle();

        GoogleDriveCourseModel selectedCourse =
                course;

        // The receiver given to the teacher payment listener is still the adapter's regular
        // activity field, not the teacher activity.
        GoogleDriveCourseActivity receiver =
                adapter.activity;

        teacherActivity.discountViewModel.resetDiscountModel();

        // Unlike the regular branch, the sheet is built from teacherActivity.context rather than
        // from the activity object itself.
        teacherActivity.paymentDialog =
                new BottomSheetDialog(
                        teacherActivity.context);

        teacherActivity.paymentDialog.setContentView(
                R.layout.dialog_payments);
        AppUtils.setPaymentDetails(teacherActivity.paymentDialog, new PaymentDetailsModel(null, course.getThumbnail()), course.getTitle(), Double.parseDouble(course.getPrice()));

        teacherActivity.paymentDialog.setCanceledOnTouchOutside(true);

        Timber.d(
                "ItemType: %s",
                6);

        teacherActivity.itemType = 6;

        LinearLayout razorpayLayout =
                teacherActivity.paymentDialog.findViewById(
                        R.id.razorpay_layout);

        // Teacher cards use TeacherPaymentClickListener, which, unlike the regular payment
        // listener, takes no item-type or trailing numeric arguments.
        razorpayLayout.setOnClickListener(

                new TeacherPaymentClickListener(

                        teacherActivity,
                        itemId,
                        title,
                        selectedCourse,
                        receiver));

        teacherActivity.applyCoupon =
                teacherActivity.paymentDialog.findViewById(
                        R.id.apply_coupon);

        teacherActivity.couponLayout =
                teacherActivity.paymentDialog.findViewById(
                        R.id.coupon_layout);

        teacherActivity.couponText =
                teacherActivity.paymentDialog.findViewById(
                        R.id.coupon_text);

        teacherActivity.submitCoupon =
                teacherActivity.paymentDialog.findViewById(
                        R.id.submit_coupon);

        teacherActivity.couponMessageLayout =
                teacherActivity.paymentDialog.findViewById(
                        R.id.coupon_message_layout);

        teacherActivity.couponIcon =
                teacherActivity.paymentDialog.findViewById(
                        R.id.coupon_icon);

        teacherActivity.couponMessage =
                teacherActivity.paymentDialog.findViewById(
                        R.id.coupon_message);

        if (teacherActivity.discountViewModel.isDiscountEnabled()) {

            teacherActivity.applyCoupon.setVisibility(
                    View.VISIBLE);

        } else {

            teacherActivity.applyCoupon.setVisibility(
                    View.GONE);
        }

        // Coupon taps here go to ViewClickDispatcher and CourseDiscountPaymentClickListener
        // instead of the regular branch's handlers; each is given the teacher activity plus fixed
        // arguments.
        teacherActivity.applyCoupon.setOnClickListener(
                new ViewClickDispatcher(
                        teacherActivity,
                        28));

        teacherActivity.submitCoupon.setOnClickListener(
                new CourseDiscountPaymentClickListener(

                        teacherActivity,
                        6,
                        itemId,
                        7));

        // As in the regular branch, the sheet is shown only after all of its views and listeners
        // are in place.
        if (!teacherActivity.paymentDialog.isShowing()) {

            teacherActivity.paymentDialog.show();
        }
    }
}
