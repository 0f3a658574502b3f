/*
 * Runs when a discount dialog is dismissed, and hands the owning activity's prefs and the key
 * "SELECTED_DISCOUNT_MODEL" to c_2.k. The type given at construction decides which of two course
 * detail activity classes the stored activity is cast to before its prefs are read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;

public final class FolderDiscountDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public final CheckoutActivity activity;

    public FolderDiscountDismissListener(CheckoutActivity checkoutActivity, int type) {
        this.type = type;
        this.activity = checkoutActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Type 0 expects a FolderCourseDetailActivity and any other value expects a
        // FolderNewCourseDetailActivity. An activity of another class makes the cast throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) this.activity;
                android.support.v4.media.c_2.k(folderCourseDetailActivity.prefs, "SELECTED_DISCOUNT_MODEL");
                return;
            default:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.activity;
                android.support.v4.media.c_2.k(folderNewCourseDetailActivity.prefs, "SELECTED_DISCOUNT_MODEL");
                return;
        }
    }
}
