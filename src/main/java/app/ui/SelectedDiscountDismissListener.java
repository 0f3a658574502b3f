/*
 * Dialog dismiss listener that, on dismiss, passes its owner fragment's preferences and the key
 * SELECTED_DISCOUNT_MODEL to the helper k.
 */
package app.ui;

import android.content.DialogInterface;

public final class SelectedDiscountDismissListener implements DialogInterface.OnDismissListener {
    public final FolderCourseDetailFragment owner;

    public SelectedDiscountDismissListener(FolderCourseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CheckoutFragment2 baseFragment = this.owner;
        int i = FolderCourseDetailFragment.initialIndex;
        android.support.v4.media.c_2.k(baseFragment.preferences, "SELECTED_DISCOUNT_MODEL");
    }
}
