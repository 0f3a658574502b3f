/*
 * Handles three click actions on the YouTube player screen, chosen by the kind given at
 * construction: posting a recorded comment, starting a quiz fetch, and moving playback back five
 * seconds. Each branch reads and writes fields of the one activity it holds, so the listener keeps
 * no state of its own. Posting is gated by the activity's canComment flag, which this class clears
 * before sending; it then posts a delayed task to a Handler.
 */
package app.listeners;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.RecordedCommentModel;
import com.examo.android.R;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.Objects;

import config.ApiKeyHolder;
import timber.log.Timber;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 posts a comment, 1 fetches the quiz, and any other value
     * rewinds.
     */
    public final int kind;
    public final CoreYoutubePlayer2Activity activity;

    public CommentClickListener(CoreYoutubePlayer2Activity coreYoutubePlayer2Activity, int kind) {
        this.kind = kind;
        this.activity = coreYoutubePlayer2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity = this.activity;
                String comment = coreYoutubePlayer2Activity.binding.commentInput.getText().toString();
                // The checks run in this order, so a blocked user with empty input sees only the
                // disabled message.
                if (coreYoutubePlayer2Activity.commentStatus.isUserBlocked()) {
                    Toast.makeText(coreYoutubePlayer2Activity, coreYoutubePlayer2Activity.getResources().getString(R.string.comment_disabled), 0).show();
                    return;
                } else if (comment.length() <= 0) {
                    Toast.makeText(coreYoutubePlayer2Activity, coreYoutubePlayer2Activity.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                } else if (coreYoutubePlayer2Activity.canComment) {
                    // canComment is cleared before anything is sent, so a second tap before the
                    // delayed task runs falls through to the wait toast instead of posting twice.
                    coreYoutubePlayer2Activity.canComment = false;
                    new Handler().postDelayed(new androidx.activity.g_2(coreYoutubePlayer2Activity, 4), ApiKeyHolder.COMMENT_DELAY_MS);
                    // The model sent to the server carries ServerValue.TIMESTAMP, a placeholder
                    // that the Firebase server replaces with its own time.
                    RecordedCommentModel recordedCommentModel = new RecordedCommentModel(coreYoutubePlayer2Activity.loginManager.getUserId(), coreYoutubePlayer2Activity.loginManager.getName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                    coreYoutubePlayer2Activity.commentViewModel.sendRecordedComment(recordedCommentModel, coreYoutubePlayer2Activity.commentKey);
                    // The copy kept in the local list gets the device clock as postedAt, because
                    // the placeholder is not a displayable time.
                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                    ArrayMap<String, RecordedCommentModel> arrayMap = new ArrayMap<>();
                    // The comment is wrapped in a one-entry map keyed by an empty string to match
                    // the element type of commentList. Inserting at index 0 puts it first in the
                    // list.
                    arrayMap.put("", recordedCommentModel);
                    coreYoutubePlayer2Activity.commentList.add(0, arrayMap);
                    coreYoutubePlayer2Activity.commentAdapter.setComments(coreYoutubePlayer2Activity.commentList);
                    coreYoutubePlayer2Activity.binding.commentInput.setText("");
                    return;
                } else {
                    // Integer division drops the milliseconds, so a delay of 30500 ms is shown as
                    // 30.
                    Toast.makeText(coreYoutubePlayer2Activity, String.format(coreYoutubePlayer2Activity.getResources().getString(R.string.wait_30secs), Integer.valueOf(ApiKeyHolder.COMMENT_DELAY_MS / 1000)), 0).show();
                    return;
                }
            case 1:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity2 = this.activity;
                int code = CoreYoutubePlayer2Activity.REQUEST_CODE;
                Objects.requireNonNull(coreYoutubePlayer2Activity2);
                Timber.d("onCreate: \n" + coreYoutubePlayer2Activity2.quizModel.getQuizTitleId() + "\n" + coreYoutubePlayer2Activity2.loginManager.getUserId());
                coreYoutubePlayer2Activity2.quizViewModel.fetchQuizByTitleId(coreYoutubePlayer2Activity2, coreYoutubePlayer2Activity2.quizModel.getQuizTitleId());
                return;
            default:
                CoreYoutubePlayer2Activity coreYoutubePlayer2Activity3 = this.activity;
                YouTubePlayer player = coreYoutubePlayer2Activity3.youTubePlayer;
                // With no player yet, the click does nothing.
                if (player != null) {
                    // The target is not clamped here. At 3000 ms the player is asked to seek to
                    // -2000.
                    int position = player.getCurrentTimeMillis();
                    ((YouTubePlayer) coreYoutubePlayer2Activity3.youTubePlayer).seekToMillis(position - 5000);
                    return;
                }
                return;
        }
    }
}
