/*
 * Closes the dialog whichever button was pressed; it holds no state, so the single INSTANCE can
 * serve any dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultTag = QuizFragment.defaultIndex;
        dialog.dismiss();
    }
}
