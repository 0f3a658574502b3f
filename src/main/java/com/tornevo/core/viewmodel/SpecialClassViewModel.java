/*
 * Loads class lists for two screens and stores one pick for a third. getSpecialClassVideos sends
 * start, course id and user id as a map, then gives the fragment the full data, a session-timeout
 * refresh or the empty state. getAudioClasses pages audio for AudioActivity, and
 * setSelectedRecordVideo serialises a record with Gson into the app preferences.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;

import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.SpecialClassFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Special classes are the live, upcoming and recorded classes of one fixed course id
 * (get/live_upcoming_recorded_course_classv2), and the audio classes (get/audio_class).
 */
public class SpecialClassViewModel extends AndroidViewModel {

    public SpecialClassViewModel(@NonNull Application application) {
        super(application);
    }

    public void getSpecialClassVideos(String courseId, final SpecialClassFragment fragment) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        // The user id is read from UserSession when the call is made, not when the view model is
        // built.
        params.put("userid", UserSession.getInstance().getUserId());
        ApiClient.getInstance().getApi().fetchLiveUpcomingRecorded(params).enqueue(new Callback<LiveUpcomingRecordedResponse>() {
            @Override
            public void onResponse(Call<LiveUpcomingRecordedResponse> call, Response<LiveUpcomingRecordedResponse> response) {
                // All three lists must be non-null. For example, live present, upcoming present
                // and recorded null fails this test and, unless the code is 401, shows the empty
                // state, so one missing list hides the other two.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().getLive() != null && response.body().getData().getUpcoming() != null
                        && response.body().getData().getRecorded() != null) {
                    // setNetworkAvailable(true) is called only on this path. The 401 and
                    // empty-state branches leave the flag as an earlier failure set it.
                    fragment.setNetworkAvailable(true);
                    fragment.showLiveUpcomingRecorded(response.body().getData());
                } else if (response.code() == 401) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    fragment.refreshHost();
                } else {
                    fragment.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<LiveUpcomingRecordedResponse> call, Throwable t) {
                Timber.d("getSpecialClassVideos: %s", t.getMessage());
                // A transport failure only clears the network flag; neither the lists nor the
                // empty state are touched.
                fragment.setNetworkAvailable(false);
            }
        });
    }

    /** One page of the audio classes (get/audio_class) from start; null when it could not be loaded. */
    public void getAudioClasses(final AudioActivity activity, int start) {
        ApiClient.getInstance().getApi().fetchAudioClasses(start).enqueue(new Callback<AudioResponseModel>() {
            @Override
            public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
                // On 401 showAudios is not called, so the current list stays while the session is
                // handed to PaymentViewModel.sessionExpired.
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                    return;
                }
                // Any non-401 reply without a body passes null, the same as a failure, though only
                // the failure path shows a toast.
                activity.showAudios(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<AudioResponseModel> call, Throwable t) {
                Timber.d("getAudioClasses: %s", t.getMessage());
                activity.showAudios(null);
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Kept as JSON under SELECTED_RECORD_VIDEO for the player screen that opens next. */
    public void setSelectedRecordVideo(AllRecordModel recordModel) {
        // Each call replaces the previous JSON under the key, and apply() makes it readable from
        // the preferences at once.
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_RECORD_VIDEO", new Gson().toJson(recordModel)).apply();
    }
}
