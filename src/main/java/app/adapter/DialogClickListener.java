/*
 * Handles a dialog button press by passing the entry of the captured reminder row to the owning
 * adapter's callback, onConfirmed; the which argument is never read, so the button pressed makes
 * no difference.
 */
package app.adapter;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CourseLinkAdapterV2 owner;
    public final CourseLinkAdapterV2.ReminderItemHolder item;

    public DialogClickListener(CourseLinkAdapterV2 courseLinkAdapterV2, CourseLinkAdapterV2.ReminderItemHolder reminderItemHolder) {
        this.owner = courseLinkAdapterV2;
        this.item = reminderItemHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CourseLinkAdapterV2 courseLinkAdapterV2 = this.owner;
        CourseLinkAdapterV2.ReminderItemHolder reminderItemHolder = this.item;
        // The entry is read when the click happens, not when the listener is built.
        courseLinkAdapterV2.callback.onConfirmed(reminderItemHolder.entry);
    }
}
