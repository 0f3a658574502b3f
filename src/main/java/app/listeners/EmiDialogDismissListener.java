/*
 * Closes the given dialog with cancel and then finishes the EMI activity, so a single click closes
 * both.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public final class EmiDialogDismissListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiDialogDismissListener(EmiActivity emiActivity, Dialog dialog) {
        this.activity = emiActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EmiActivity emiActivity = this.activity;
        Dialog dialog = this.dialog;
        // Calling cancel rather than dismiss also runs any cancel listener set on the dialog, the
        // same as the back key would.
        dialog.cancel();
        emiActivity.finish();
    }
}
