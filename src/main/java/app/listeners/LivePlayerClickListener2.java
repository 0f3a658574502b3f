/*
 * Handles two clicks on the live player screen, picked by the action code: starting playback, or
 * opening a dialog with two warning-marked options and a submit button. The dialog's three click
 * listeners get the same one-element Boolean array, which starts as false, so they can share one
 * changeable flag.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.examo.android.R;
import com.google.android.youtube.player.YouTubePlayer;

import toolbar.ToolbarBinding;

public final class LivePlayerClickListener2 implements View.OnClickListener {
    public final int action;
    public final LivePlayer2Activity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LivePlayer2Activity activity1 = this.activity;
                YouTubePlayer player = activity1.youtubePlayer;
                // Before the player exists a click does nothing. After that it starts playback and
                // swaps the visibility of the play and pause buttons.
                if (player != null) {
                    player.play();
                    activity1.binding.playButton.setVisibility(8);
                    activity1.binding.pauseButton.setVisibility(0);
                }
                return;
            default:
                LivePlayer2Activity activity2 = this.activity;
                Dialog dialog = new Dialog(activity2.activityContext);
                dialog.setCancelable(true);
                Drawable warningIcon = ContextCompat.getDrawable(activity2, R.drawable.ic_warning);
                dialog.requestWindowFeature(1);
                // Each click inflates a new layout and replaces the activity's dialogBinding, so
                // the binding always refers to the newest dialog.
                activity2.dialogBinding = ToolbarBinding.inflate(activity2.getLayoutInflater());
                dialog.setContentView(activity2.dialogBinding.getRoot());
                ((TextView) activity2.dialogBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                ((TextView) activity2.dialogBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                // An array is used instead of a local Boolean so the listener objects can share
                // one value and change it.
                final Boolean[] boolArr = {Boolean.FALSE};
                ((TextView) activity2.dialogBinding.firstOption).setOnClickListener(new ActionClickListener3(activity2, "", boolArr, 6));
                ((TextView) activity2.dialogBinding.secondOption).setOnClickListener(new ActionClickListener(activity2, "", boolArr, 5));
                ((Button) activity2.dialogBinding.submitButton).setOnClickListener(new ActionClickListener4(activity2, boolArr, dialog, 9));
                dialog.show();
                return;
        }
    }

    public LivePlayerClickListener2(LivePlayer2Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

}
