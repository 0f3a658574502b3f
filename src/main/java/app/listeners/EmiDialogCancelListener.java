/*
 * Cancels the given dialog and then finishes the EMI activity, so one click both closes the dialog
 * and leaves the screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public final class EmiDialogCancelListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiDialogCancelListener(EmiActivity emiActivity, Dialog dialog) {
        this.activity = emiActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EmiActivity emiActivity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is closed before its owning activity finishes.
        dialog.cancel();
        emiActivity.finish();
    }
}
