/*
 * Handles two clicks on a course-detail screen by kind: opening the tab-contents screen or
 * revealing the coupon input in the payments dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;

import app.binding.PaymentsDialogBinding;

public final class FolderDetailClickListener implements View.OnClickListener {
    /**
     * Kind 0 launches the tab-contents activity; any other value shows the coupon layout.
     */
    public final int kind;
    public final FolderCourseDetailActivity activity;

    public FolderDetailClickListener(FolderCourseDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                // The intent carries no extras.
                folderCourseDetailActivity.startActivity(new Intent(folderCourseDetailActivity, FolderCourseTabContentsActivity.class));
                return;
            default:
                FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                PaymentsDialogBinding paymentsDialogBinding = folderCourseDetailActivity2.paymentsBinding;
                // This branch only makes the coupon layout visible; nothing here hides it again.
                paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
