/*
 * Closes a dialog when any of its buttons is clicked. Three shared instances are tagged 0, 1 and
 * 2, and every tag ends in the same dismiss call, so any of them serves as a plain close-on-click
 * listener.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.regex.Pattern;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener PRIMARY_DISMISS = new DismissDialogListener(0);
    public static final DismissDialogListener SECONDARY_DISMISS = new DismissDialogListener(1);
    public static final DismissDialogListener DEFAULT_DISMISS = new DismissDialogListener(2);
    // The general profile screen's dismiss (type 0), under the name its no-network dialog uses.
    public static final DismissDialogListener INSTANCE = PRIMARY_DISMISS;
    public final int type;

    /**
     * Any int is accepted; every value other than 0 and 1 takes the default branch.
     */
    public DismissDialogListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not read, so positive, negative and neutral buttons all close the
        // dialog the same way.
        switch (this.type) {
            case 0: {
                int container = GeneralFragment.DEFAULT_CONTAINER;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int container = ProfileFragment.DEFAULT_CONTAINER;
                dialogInterface.dismiss();
                return;
            }
            default:
                Pattern pattern = ChangePasswordFragment.PASSWORD_PATTERN;
                dialogInterface.dismiss();
                return;
        }
    }
}
