package com.tornevo.core.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.PaymentsDialogBinding;
import app.listeners.CheckoutActivity;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.DiscountModel;

/**
 * The screens whose course cards build the payment sheet on them (TeacherDetailsActivity,
 * UpTeacherDetailsActivity, GoogleDriveCourseActivity): the sheet and its coupon views, the coupon
 * answer on it, and the call-back request dialog. A course detail opens over the list.
 */
public abstract class CourseCardsActivity extends CheckoutActivity {
    // The payment sheet and its coupon views, set by the course cards when they build it.
    public BottomSheetDialog paymentDialog;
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

    /** Makes the call-back request dialog; the caller sets its buttons on the returned number field. */
    EditText makeRequestDialog() {
        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_demo);
        dialog = requestDialog;
        return requestDialog.findViewById(R.id.number);
    }

    @Override
    public void onDestroy() {
        dismissShowing(paymentDialog, requestDialog);
        super.onDestroy();
    }

    /** Back closes an open detail screen first. */
    @Override
    public void onBackPressed() {
        if (!popOpenScreen()) {
            super.onBackPressed();
        }
    }

    /** The coupon check's answer on the open payment sheet: an accepted one shows its discount and the total, as a course's sheet does. */
    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentDialog != null && couponLayout != null) {
            showCouponResult(PaymentsDialogBinding.bind((View) couponLayout.getParent()), discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
