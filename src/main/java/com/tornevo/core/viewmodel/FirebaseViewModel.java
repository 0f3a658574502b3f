package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.TimerActivity;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.RecordedCommentModel;

import java.util.List;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Writes to the realtime database: comments on a recorded video under
 * recordedComments/{video node}/{pushed key} (replies in that comment's "replies"), and live
 * doubts under liveDoubts/{pushed key}.
 */
public class FirebaseViewModel extends ViewModel {

    private static DatabaseReference recordedComments(String node) {
        return FirebaseDatabase.getInstance().getReference("recordedComments").child(node);
    }

    public void sendRecordedComment(RecordedCommentModel comment, String node) {
        recordedComments(node).push().setValue(comment);
    }

    /** The whole replies list replaces the stored one. */
    public void sendRecordedCommentReply(List<RecordedCommentModel> replies, String node, String commentKey) {
        recordedComments(node).child(commentKey).child("replies").setValue(replies);
    }

    /** Returns the key of the new doubt, under which the teacher's answer arrives. */
    public String setLiveDoubts(FirebaseLiveDoubtModel doubt) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("liveDoubts").push();
        reference.setValue(doubt);
        return reference.getKey();
    }

    /** No teacher took up the doubt (its key) before the timer ran out: the backend is told and the wait screen closes. */
    public void endLiveDoubtWait(final TimerActivity activity, String doubtKey) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserSession.getInstance().getUserId());
        body.addProperty("doubt_key", doubtKey);
        ApiClient.getInstance().getApi().postLiveDoubtTimerEnd(body).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                if (response.body() != null) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                activity.finish();
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                Timber.d("endLiveDoubtWait: %s", t.getMessage());
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        });
    }
}
