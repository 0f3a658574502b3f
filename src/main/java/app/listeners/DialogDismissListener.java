/*
 * Reacts to a dialog being dismissed in one of two ways, chosen by kind. Kind 0 treats the host as
 * the live-stream activity: it scrolls the comment list to the newest entry, shows the comment bar
 * again and toggles the soft keyboard. Any other kind treats the host as the course screen and
 * passes its preferences and a key to a helper.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final CheckoutActivity host;

    public DialogDismissListener(CheckoutActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The host must really be the activity type cast to for its kind; otherwise a
                // ClassCastException is thrown here.
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.host;
                // With no comments yet there is no last one to scroll to.
                if (!exoLiveActivity.comments.isEmpty()) exoLiveActivity.binding.liveLayout.commentsRecycler.smoothScrollToPosition(exoLiveActivity.comments.size() - 1);
                exoLiveActivity.binding.liveLayout.commentBar.setVisibility(View.VISIBLE);
                ((InputMethodManager) exoLiveActivity.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
            default:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.host;
                int code = SliderCourseActivity.REQUEST_CODE;
                android.support.v4.media.c_2.k(sliderCourseActivity.prefs, "SELECTED_DISCOUNT_MODEL");
                return;
        }
    }
}
