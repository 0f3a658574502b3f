/*
 * Closes the dialog of the RecordAdapter it was built with; mode only chooses a switch case, and
 * case 0 and every other mode both dismiss that same dialog.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final RecordAdapter owner;

    public DismissClickListener(RecordAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dialog.dismiss();
                return;
            default:
                this.owner.dialog.dismiss();
                return;
        }
    }
}
