/*
 * Reacts to a dialog being dismissed, and the mode picks how the untyped target is cast and
 * handled. Mode 0 treats the target as the live player screen: it scrolls the chat list to the
 * newest message, shows the input bar again and asks for the soft keyboard. Mode 1 and any other
 * mode pass a fragment's preferences, with the key SELECTED_DISCOUNT_MODEL, to a helper.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tornevo.core.activity.LivePlayer1Activity;

import app.ui.CheckoutFragment2;
import app.ui.CourseDetailFragment3;
import app.ui.VideoCourseDetailFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    /**
     * Must be of the type the chosen mode casts it to, or onDismiss throws ClassCastException.
     */
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                // The isEmpty check keeps the position from being -1 on an empty list. With 5
                // messages it scrolls to position 4.
                if (!activity.messages.isEmpty()) activity.binding.chatLayout.chatList.smoothScrollToPosition(activity.messages.size() - 1);
                activity.binding.chatLayout.inputBar.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and 0 sets no hide flags.
                imm.toggleSoftInput(1, 0);
                break;
            }

            case 1:
                android.support.v4.media.c_2.k(((CourseDetailFragment3) target).preferences3, "SELECTED_DISCOUNT_MODEL");
                break;
            default:
                CheckoutFragment2 checkoutFragment = (VideoCourseDetailFragment) target;
                android.support.v4.media.c_2.k(checkoutFragment.preferences, "SELECTED_DISCOUNT_MODEL");
        }
    }
}
