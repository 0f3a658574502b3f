/*
 * Handles two buttons on the web-view player screen, and the type given at construction picks
 * which one. Type 0 logs the record and the user, then asks VideoQuizViewModel to fetch the quiz
 * for the record's quiz title ID. Every other type posts a comment. It checks the user's block
 * state, then whether the input is empty, then the cooldown flag. It sends the comment through
 * FirebaseViewModel and also puts it at the top of the activity's local chat list for display.
 */
package app.listeners;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import app.adapter.CommentAdapter;
import app.binding.WebViewPlayerBinding;
import config.ApiKeyHolder;
import app.dispatch.DispatchRunnable;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.examo.android.R;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class WebViewPlayerClickListener implements View.OnClickListener {
    public final int type;

    public final WebViewPlayerActivity activity;

    public WebViewPlayerClickListener(WebViewPlayerActivity webViewPlayerActivity, int type) {
        this.type = type;
        this.activity = webViewPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WebViewPlayerActivity webViewPlayerActivity = this.activity;
                // The text is built with embedded newlines and indentation, and trimIndent removes
                // the common leading whitespace before it is logged.
                StringBuilder builder = new StringBuilder().append("\n                    onCreate: \n                    ");
                AllRecordModel allRecordModel = webViewPlayerActivity.allRecordModel;
                Timber.d(StringsKt.trimIndent(builder.append(allRecordModel).append(".quizTitleId\n                    ").append(webViewPlayerActivity.loginManager.getUserId()).append("\n                    ").toString()));
                VideoQuizViewModel videoQuizViewModel = webViewPlayerActivity.videoQuizViewModel;
                AllRecordModel allRecordModel2 = webViewPlayerActivity.allRecordModel;
                // allRecordModel must be set before this click, or getQuizTitleId fails with
                // NullPointerException.
                videoQuizViewModel.fetchQuizByTitleId(webViewPlayerActivity, allRecordModel2.getQuizTitleId());
                return;
            default:
                WebViewPlayerActivity webViewPlayerActivity2 = this.activity;
                WebViewPlayerBinding webViewPlayerBinding = webViewPlayerActivity2.binding;
                String comment = webViewPlayerBinding.commentInput.getText().toString();
                VideoRecordViewModel videoRecordViewModel = webViewPlayerActivity2.videoRecordViewModel;
                // A blocked user gets a notice and nothing is sent, even when the input holds
                // text.
                if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(webViewPlayerActivity2, webViewPlayerActivity2.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (comment.length() > 0) {
                    if (webViewPlayerActivity2.canComment) {
                        // Block further comments until the delayed task runs
                        webViewPlayerActivity2.canComment = false;
                        // DispatchRunnable with code 13 is scheduled commentCooldown milliseconds
                        // later. It runs on the looper of the thread that creates this Handler,
                        // which for a click is the UI thread.
                        new Handler().postDelayed(new DispatchRunnable(webViewPlayerActivity2, 13), (long) ApiKeyHolder.commentCooldown);
                        // The time field gets ServerValue.TIMESTAMP, which Firebase replaces with
                        // the server's time when it writes the value. The reply list starts empty.
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(webViewPlayerActivity2.loginManager.getUserId(), webViewPlayerActivity2.loginManager.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                        FirebaseViewModel firebaseViewModel = webViewPlayerActivity2.firebaseViewModel;
                        String firebaseNode = webViewPlayerActivity2.firebaseNode;
                        firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                        // postedAt is set to device time only after sendRecordedComment has been
                        // called with this model.
                        recordedCommentModel.setPostedAt(System.currentTimeMillis());
                        // The comment is wrapped in a map to match the map-per-entry shape of
                        // localChat. Inserting at index 0 puts the newest comment first, and the
                        // whole list is then given back to the adapter.
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("", recordedCommentModel);
                        ArrayList arrayList = webViewPlayerActivity2.localChat;
                        arrayList.add(0, arrayMap);
                        CommentAdapter commentAdapter = webViewPlayerActivity2.commentsAdapter;
                        ArrayList arrayList2 = webViewPlayerActivity2.localChat;
                        commentAdapter.setComments(arrayList2);
                        WebViewPlayerBinding webViewPlayerBinding2 = webViewPlayerActivity2.binding;
                        // The input is cleared only when a comment is sent, so a refused comment
                        // keeps the typed text.
                        webViewPlayerBinding2.commentInput.setText("");
                    } else {
                        String string = webViewPlayerActivity2.getResources().getString(R.string.wait_30secs);
                        // The notice shows the cooldown in whole seconds: a commentCooldown of
                        // 30000 gives 30, and integer division drops any remainder.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(ApiKeyHolder.commentCooldown / 1000)}, 1));
                        Toast.makeText(webViewPlayerActivity2, format, 0).show();
                    }
                } else {
                    Toast.makeText(webViewPlayerActivity2, webViewPlayerActivity2.getResources().getString(R.string.enter_comment_first), 0).show();
                }
                return;
        }
    }
}
