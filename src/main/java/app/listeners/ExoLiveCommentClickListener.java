/*
 * Offers three ways to start or send a live comment, chosen by kind: open the comment dialog, send
 * from the inline chat input, or send from the dialog input. Both sending paths reject blank text
 * with a toast. Otherwise they clear the input before passing the text to the activity's
 * sendComment.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.examo.android.R;

public final class ExoLiveCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final ExoLiveActivity activity;

    public ExoLiveCommentClickListener(ExoLiveActivity exoLiveActivity, int kind) {
        this.kind = kind;
        this.activity = exoLiveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String comment;
        switch (this.kind) {
            case 0:
                ExoLiveActivity exoLiveActivity = this.activity;
                int code = ExoLiveActivity.REQUEST_CODE;
                exoLiveActivity.showCommentDialog();
                return;
            case 1:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                comment = androidx.appcompat.widget.b_2.e((EditText) exoLiveActivity2.binding.chatLayout.chatInput);
                // When the text is blank, the input is left unchanged and nothing is sent.
                if (AppUtils.isBlank(comment)) {
                    Toast.makeText(exoLiveActivity2, exoLiveActivity2.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) exoLiveActivity2.binding.chatLayout.chatInput).setText("");
                exoLiveActivity2.sendComment(comment);
                return;
            default:
                ExoLiveActivity exoLiveActivity3 = this.activity;
                comment = androidx.appcompat.widget.b_2.e((EditText) exoLiveActivity3.commentDialogBinding.commentInput);
                if (AppUtils.isBlank(comment)) {
                    Toast.makeText(exoLiveActivity3, exoLiveActivity3.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) exoLiveActivity3.commentDialogBinding.commentInput).setText("");
                // The dialog is closed before the comment is sent, and the comment bar is shown
                // again afterwards.
                exoLiveActivity3.commentDialog.dismiss();
                exoLiveActivity3.sendComment(comment);
                exoLiveActivity3.binding.liveLayout.commentBar.setVisibility(0);
                return;
        }
    }
}
