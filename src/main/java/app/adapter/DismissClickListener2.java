/*
 * Closes the dialog of the LiveVideoHolder passed in when its view is tapped. The index is fixed
 * at construction and only chooses a switch branch, and both branches, for 0 and for any other
 * value, dismiss the same dialog.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener2
implements View.OnClickListener {

    private final int index;

    private final LiveVideoHolder dialog;

    // ===== Constructor =====

    public DismissClickListener2(

            LiveVideoHolder dialog,
            int index) {

        this.index = index;

        this.dialog = dialog;
    }

    // ===== On Click =====

    @Override
    public void onClick(View view) {

        switch (index) {

            case 0:

                dialog.dialog.dismiss();

                break;

            default:

                dialog.dialog.dismiss();

                break;
        }
    }
}
