/*
 * Handles two clicks on the streaming screen, picked by the action code: posting a comment on the
 * video, or opening the course slider screen for the current course as a special entry. A comment
 * is refused for a blocked user, for empty text, or while the canComment cooldown is active.
 * Otherwise it is sent, shown at once at the top of the local list, and the input is cleared.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.RecordedCommentModel;
import com.examo.android.R;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;

import config.ApiKeyHolder;

public final class StreamingClickListener implements View.OnClickListener {
    public final StreamingActivity activity;
    public final int action;

    public StreamingClickListener(StreamingActivity streamingActivity, int i) {
        this.activity = streamingActivity;
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final StreamingActivity streamingActivity = this.activity;
                String obj = streamingActivity.binding.commentInput.getText().toString();
                if (streamingActivity.userStatus.isUserBlocked()) {
                    Toast.makeText(streamingActivity, streamingActivity.getResources().getString(R.string.comment_disabled), 0).show();
                    return;
                } else if (obj.length() <= 0) {
                    Toast.makeText(streamingActivity, streamingActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                } else if (streamingActivity.canComment) {
                    // canComment is cleared before sending, so further taps within the delay reach
                    // the wait toast instead of sending again.
                    streamingActivity.canComment = false;
                    new Handler().postDelayed(new androidx.activity.c_2(streamingActivity, 16), ApiKeyHolder.commentDelayMs);
                    final RecordedCommentModel recordedCommentModel = new RecordedCommentModel(streamingActivity.loginManager.getUserId(), streamingActivity.loginManager.getUserName(), obj, ServerValue.TIMESTAMP, new ArrayList());
                    streamingActivity.commentViewModel.sendRecordedComment(recordedCommentModel, streamingActivity.videoId);
                    // The model goes to sendRecordedComment carrying Firebase's server timestamp
                    // placeholder. Only afterwards is postedAt set to the device clock, for local
                    // display.
                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                    final ArrayMap<String, RecordedCommentModel> arrayMap = new ArrayMap<>();
                    arrayMap.put("", recordedCommentModel);
                    // Inserting at index 0 puts the new comment ahead of any comments already
                    // loaded.
                    streamingActivity.comments.add(0, arrayMap);
                    streamingActivity.commentAdapter.setComments(streamingActivity.comments);
                    streamingActivity.binding.commentInput.setText("");
                    return;
                } else {
                    // Integer division gives whole seconds: a delay of 30000 ms shows 30, and 1500
                    // ms shows 1.
                    Toast.makeText(streamingActivity, String.format(streamingActivity.getResources().getString(R.string.wait_30secs), Integer.valueOf(ApiKeyHolder.commentDelayMs / 1000)), 0).show();
                    return;
                }
            default:
                StreamingActivity streamingActivity2 = this.activity;
                Intent intent = new Intent(streamingActivity2, SliderCourseActivity.class);
                intent.putExtra("id", streamingActivity2.course.getCourseID());
                intent.putExtra("isSpecial", true);
                streamingActivity2.startActivity(intent);
        }
    }
}
