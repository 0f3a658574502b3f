/*
 * Handles two click actions on a folder course detail screen, chosen by the type code passed in.
 * Type 0 opens the folder course tab contents screen. Any other value starts a purchase through
 * the screen's BillingFlow and then closes its payment dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;

import billing.BillingFlow;
import dialog.PaymentDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FolderDetailClickListener2 implements View.OnClickListener {
    public final FolderNewCourseDetailActivity activity;
    // Selects which action of the activity the click runs.
    public final int type;

    public FolderDetailClickListener2(FolderNewCourseDetailActivity folderNewCourseDetailActivity, int paymentType) {
        // The value only picks the branch: 0 opens the contents screen, and every other value runs
        // the purchase.
        this.type = paymentType;
        this.activity = folderNewCourseDetailActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                Context context = this.activity;
                // This is a plain explicit intent with no extras, started with the activity itself
                // as context.
                context.startActivity(new Intent(context, FolderCourseTabContentsActivity.class));
                return;
            }
            default:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = this.activity;
                BillingFlow billingFlow = folderNewCourseDetailActivity.playBillingHelper;
                if (billingFlow != null) {
                    // The purchase starts before the dialog check, so if paymentDialog is unset
                    // the purchase has already begun when the exception is thrown.
                    billingFlow.startPurchase();
                    PaymentDialog paymentDialog = folderNewCourseDetailActivity.paymentDialog;
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                } else {
                    // An unset billing helper throws UninitializedPropertyAccessException before
                    // anything else happens, and the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                    throw null;
                }
        }
    }
}
