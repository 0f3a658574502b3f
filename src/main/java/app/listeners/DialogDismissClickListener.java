/*
 * Dismisses the held dialog when its view is clicked. Mode 0 and every other mode both call
 * dismiss on the same dialog, so the mode value does not change what happens.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                break;
            }
            default:
                Dialog dialog = this.dialog;
                dialog.dismiss();
        }
    }
}
