/*
 * Handles three click actions on a LivePlayer1Activity, chosen by kind: 0 opens the comment
 * dialog, 1 toggles the comment list, and any other value sends the typed comment. Kind 0 installs
 * a kind-2 instance on the dialog's send button, so opening and sending are handled by the same
 * class in two roles.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.examo.android.R;

import util.AppUtils;

public final class LivePlayerClickListener3 implements View.OnClickListener {
    public final int kind;

    public final LivePlayer1Activity activity;

    public LivePlayerClickListener3(LivePlayer1Activity livePlayer1Activity, int kind) {
        this.kind = kind;
        this.activity = livePlayer1Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = this.activity;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM, so the
                // dialog spans the full width at the bottom of the screen.
                livePlayer1Activity.commentDialog.getWindow().setLayout(-1, -2);
                livePlayer1Activity.commentDialog.getWindow().setGravity(80);
                livePlayer1Activity.binding.content.commentBox.setEnabled(false);
                ((ImageButton) livePlayer1Activity.commentDialogBinding.sendButton).setOnClickListener(new LivePlayerClickListener3(livePlayer1Activity, 2));
                // 8 is View.GONE; the comment bar stays hidden while the dialog is open and is
                // shown again after a comment is sent.
                livePlayer1Activity.binding.content.commentBar.setVisibility(8);
                livePlayer1Activity.commentDialog.show();
                ((EditText) livePlayer1Activity.commentDialogBinding.commentEditText).postDelayed(new androidx.activity.c_2(livePlayer1Activity, 10), 200L);
                break;
            case 1:
                LivePlayer1Activity liveActivity = this.activity;
                // 0 is View.VISIBLE: a visible list is hidden and its label set to show, otherwise
                // the list is shown and the label set to hide.
                if (liveActivity.binding.content.commentList.getVisibility() == 0) {
                    liveActivity.binding.content.toggleText.setText(AppUtils.getAppString(R.string.show));
                    liveActivity.binding.content.commentList.setVisibility(8);
                } else {
                    liveActivity.binding.content.toggleText.setText(AppUtils.getAppString(R.string.hide));
                    liveActivity.binding.content.commentList.setVisibility(0);
                }
                // 8 is Paint.UNDERLINE_TEXT_FLAG, so the label is underlined after its text
                // changes.
                liveActivity.binding.content.toggleText.setPaintFlags(liveActivity.binding.content.toggleText.getPaintFlags() | 8);
                break;
            default:
                LivePlayer1Activity commentActivity = this.activity;
                String comment = androidx.appcompat.widget.b_2.e((EditText) commentActivity.commentDialogBinding.commentEditText);
                // A blank comment keeps the dialog open and shows a toast; otherwise the field is
                // cleared and the dialog closed before the comment is posted.
                if (AppUtils.isBlank(comment)) {
                    Toast.makeText(commentActivity, commentActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                } else {
                    ((EditText) commentActivity.commentDialogBinding.commentEditText).setText("");
                    commentActivity.commentDialog.dismiss();
                    commentActivity.postComment(comment);
                    commentActivity.binding.content.commentBar.setVisibility(0);
                }
                break;
        }
    }
}
