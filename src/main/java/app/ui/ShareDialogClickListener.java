/*
 * Handles the buttons of a quiz result dialog owned by an OverviewFragment. Action 0 closes the
 * dialog, and any other action shares the score as text. To build the message it reads the
 * fragment's score, totalMarks, exam, activity and context fields together with string resources.
 * It shares only when the storage write permission is granted; otherwise it asks for that
 * permission and shares nothing on this click.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.examo.android.R;

import util.AppUtils;

public final class ShareDialogClickListener implements View.OnClickListener {
    /**
     * This is the action code chosen by whoever creates the listener: 0 means dismiss and every
     * other value means share.
     */
    public final int action;

    public final OverviewFragment owner;

    public ShareDialogClickListener(OverviewFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.owner.resultDialog.dismiss();
                break;
            default:
                OverviewFragment shareResultDialog = owner;

                // The permission is checked on every click, so a grant made after the first
                // request takes effect on the next tap.
                if (ContextCompat.checkSelfPermission(shareResultDialog.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // The numbers print as "score/totalMarks", so a score of 7 out of 10 gives
                    // "7/10", and the exam name is wrapped in double quotes.
                    String result = new StringBuilder()
                            .append(shareResultDialog.activity.getResources().getString(R.string.hi))
                            .append("\n")
                            .append(shareResultDialog.activity.getResources().getString(R.string.quiz_share_l))
                            .append(" ")
                            .append(shareResultDialog.score).append("/").append(shareResultDialog.totalMarks)
                            .append(" ")
                            .append(shareResultDialog.activity.getResources().getString(R.string.quiz_share_score))
                            .append(" \"")
                            .append(shareResultDialog.exam).append("\" ")
                            .append(shareResultDialog.activity.getResources().getString(R.string.quiz_share_end, "Example App"))
                            .append("\n")
                            .append(shareResultDialog.activity.getResources().getString(R.string.download_the))
                            .toString();

                    AppUtils.shareText(shareResultDialog.activity, result);
                } else {
                    // Request code 9 marks this request in the activity's permission-result
                    // callback; this click ends without sharing.
                    ActivityCompat.requestPermissions(shareResultDialog.activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 9);
                }

                break;
        }
    }
}
