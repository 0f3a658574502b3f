/*
 * Click listener that closes the owning fragment's dialog, which must already be set when the
 * click arrives.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final GoogleDriveCourseFragment owner;

    public DismissClickListener(GoogleDriveCourseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
