/*
 * Reveals the coupon entry area on the teacher details screen when tapped; 0 is View.VISIBLE, and
 * nothing here hides the area again.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.TeacherDetailsActivity;

public final class TeacherVisibilityClickListener implements View.OnClickListener {
    public final TeacherDetailsActivity activity;
    public TeacherVisibilityClickListener(TeacherDetailsActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(final View view) {
        this.activity.couponLayout.setVisibility(0);
    }
}
