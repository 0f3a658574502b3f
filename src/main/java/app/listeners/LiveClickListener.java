/*
 * A second click handler for the live stream screen; mode chooses the action. The actions are:
 * toggle fullscreen, open the reaction dialog, send the typed comment, open settings, or hide the
 * header container while showing the header button.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.b_2;

import com.tornevo.core.activity.ExoLiveActivity;
import com.examo.android.R;

import util.AppUtils;

public final class LiveClickListener implements View.OnClickListener {
    public final int mode;
    public final ExoLiveActivity activity;

    public LiveClickListener(ExoLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.toggleFullscreen();
                return;
            }
            case 1: {
                ExoLiveActivity activity = this.activity;
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 80 is
                // Gravity.BOTTOM. The dialog therefore spans the screen width at the bottom.
                activity.reactionDialog.getWindow().setLayout(-1, -2);
                activity.reactionDialog.getWindow().setGravity(80);
                // While the dialog is up, the inline comment field is disabled and its box hidden
                // (visibility 8 is View.GONE). The dialog's send button gets an
                // ExoLiveCommentClickListener in mode 2.
                activity.binding.liveLayout.commentInput.setEnabled(false);
                ((ImageButton) activity.reactionBinding.sendButton).setOnClickListener(new ExoLiveCommentClickListener(activity, 2));
                activity.binding.liveLayout.commentBox.setVisibility(8);
                activity.reactionDialog.show();
                ((EditText) activity.reactionBinding.reactionInput).postDelayed(new androidx.activity.c_2(activity, 9), 200L);
                return;
            }
            case 2: {
                String text = b_2.e(activity.binding.liveLayout.commentInput);
                // Blank text only shows a toast. Otherwise the field is cleared and then
                // sendComment gets the text, which was read into a local before clearing so it is
                // not lost.
                if (AppUtils.isBlank(text)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    activity.binding.liveLayout.commentInput.setText("");
                    activity.sendComment(text);
                }
                return;
            }
            case 3: {
                activity.openSettings();
                return;
            }
            default: {
                ((RelativeLayout) activity.binding.headerLayout.headerContainer).setVisibility(View.GONE);
                activity.binding.liveLayout.headerButton.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
