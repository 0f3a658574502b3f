/*
 * A click listener that makes the owning fragment's coupon input layout visible; it only ever
 * shows it and never hides it.
 */
package app.ui;

import android.view.View;

public final class VisibilityClickListener implements View.OnClickListener {
    public final GoogleDriveCourseFragment owner;

    public VisibilityClickListener(GoogleDriveCourseFragment googleDriveCourseFragment) {
        this.owner = googleDriveCourseFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.couponInputLayout.setVisibility(0);
    }
}
