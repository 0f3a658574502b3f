/*
 * Sends the user's live doubt, loads the user's own video doubts and posts a teacher rating. Each
 * is one asynchronous Retrofit call, and its anonymous callback reports back to the activity
 * passed in, on the main thread. No state is kept between calls; each activity is used only by its
 * own callback. A 401 reply ends the session through the activity's signOut in the two calls that
 * check for it.
 */
package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.VideoDoubtUserResponseModel;

import java.util.ArrayList;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Live (photo and video) doubts asked to the course's teachers: posting one (post/livedoubt_post),
 * the user's own video doubts (get/user_live_doubts) and the rating of the teacher who answered one
 * (post/teacher_rating).
 */
public class CourseLiveDoubtsViewModel extends ViewModel {

    /**
     * Progress is shown before the call and dismissed first thing in both callback paths, so every
     * outcome clears it: a posted doubt, an error body, or no connection.
     */
    public void postLiveDoubt(final CourseLiveDoubtsActivity activity, AskCourseLiveDoubtModel doubt) {
        activity.showProgress();
        // Gson turns the model's fields into the JSON request body, so the fields of
        // AskCourseLiveDoubtModel, or their Gson annotations, decide the keys the server receives.
        JsonObject body = new Gson().toJsonTree(doubt).getAsJsonObject();
        ApiClient.getInstance().getApi().postLiveDoubt(body).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                activity.dismissProgress();
                // Success needs both a successful HTTP reply and a status of 200 inside the body.
                // An HTTP 200 carrying any other status skips the 401 branch and shows the
                // server's own message instead.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    activity.onDoubtPosted();
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else if (response.body() != null) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                // onFailure covers network errors and replies Gson could not convert; only the
                // throwable's message is logged.
                Timber.d("postLiveDoubt: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The doubts are looked up by the user id held in UserSession. Every branch except 401 ends in
     * showUserDoubts, with an empty list when there is no data, so the screen always receives some
     * list in those cases.
     */
    public void getUserLiveDoubts(final VideoDoubtsUserActivity activity) {
        ApiClient.getInstance().getApi().fetchUserLiveDoubts(UserSession.getInstance().getUserId())
                .enqueue(new Callback<VideoDoubtUserResponseModel>() {
                    @Override
                    public void onResponse(Call<VideoDoubtUserResponseModel> call, Response<VideoDoubtUserResponseModel> response) {
                        // A successful reply whose data is null counts as no data and falls
                        // through to the empty list.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            activity.showUserDoubts(response.body().getData());
                        } else if (response.code() == 401) {
                            Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            activity.signOut();
                        } else {
                            activity.showUserDoubts(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoDoubtUserResponseModel> call, Throwable t) {
                        Timber.d("getUserLiveDoubts: %s", t.getMessage());
                        activity.showUserDoubts(new ArrayList<>());
                        Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Rates the teacher who answered the doubt (its key in the realtime database). */
    public void postTeacherRating(final VideoDoubtPlayerActivity activity, String rating, String teacherId, String doubtKey) {
        // The body is built by hand with the server's snake_case keys. The rating goes out as the
        // string it was given, with no range check here.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", UserSession.getInstance().getUserId());
        body.addProperty("teacher_id", teacherId);
        body.addProperty("rating", rating);
        body.addProperty("doubt_key", doubtKey);
        ApiClient.getInstance().getApi().postTeacherRating(body).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                // Any reply with a body shows its message, whether that message reports success or
                // not. Retrofit leaves body null on unsuccessful HTTP replies, so those fall to
                // the generic no-response text.
                if (response.body() != null) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                Timber.d("postTeacherRating: %s", t.getMessage());
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
