package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.PostWatchVideoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ProgressListener;
import app.examo.util.UserSession;
import app.listener.HlsCallback;
import app.listener.PlayerCallback;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Playback of recorded videos: the picked video (kept under SELECTED_RECORD_VIDEO for the player
 * that opens next), its details and HLS qualities, the view count, the video limit check, and
 * whether the user may comment (IS_USER_BLOCKED, kept by the live screens' block-list check).
 */
public class VideoRecordViewModel extends AndroidViewModel {

    public VideoRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedRecordVideo(AllRecordModel recordModel) {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_RECORD_VIDEO", new Gson().toJson(recordModel)).apply();
    }

    public boolean isUserBlocked() {
        return AppUtils.getAppPreferences(getApplication()).getBoolean("IS_USER_BLOCKED", false);
    }

    /**
     * Whether the user may watch this video of the course now (get/canviewvideo, the video limit).
     * The screen plays it only on success; a refusal, or no answer, carries the reason.
     */
    public void canViewVideo(final ProgressListener listener, String courseId, String videoId, int ytFlag) {
        ApiClient.getInstance().getApi().canViewVideo(UserSession.getInstance().getUserId(), courseId, videoId,
                String.valueOf(ytFlag), "0").enqueue(Reply.of(listener, null, body -> body.getStatus() == 200,
                body -> listener.onStatus(body.getMessage(), true),
                body -> listener.onStatus(body != null && !AppUtils.isBlank(body.getMessage()) ? body.getMessage()
                        : getApplication().getString(R.string.no_response_from_server), false),
                () -> listener.onStatus(getApplication().getString(R.string.server_not_responding), false)));
    }

    /** The HLS qualities of a media id (get/getHlsQualtiesFromMediaId); none on failure. */
    public void getHlsLinks(String mediaId, final HlsCallback callback, final Object fragment) {
        ApiClient.getInstance().getApi().fetchHlsQualities(mediaId).enqueue(Reply.of(fragment,
                body -> body.getData() != null && body.getData().isJsonArray(), body -> {
                    List<HlsQualityModel> qualities = new Gson().fromJson(body.getData(), new TypeToken<List<HlsQualityModel>>() {
                    }.getType());
                    callback.onHlsQualitiesLoaded(qualities);
                }, () -> callback.onHlsQualitiesLoaded(new ArrayList<HlsQualityModel>())));
    }

    /** The full record of a video (get/fetchVideoDetailsById); the player gets null on failure. */
    public void getVideoDetailsById(final PlayerCallback callback, String youtubeId, String videoId, String courseId,
                                    Boolean isFolderCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("youtube_id", youtubeId);
        params.put("video_id", videoId);
        params.put("course_id", courseId);
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("folder_wise_course", Boolean.TRUE.equals(isFolderCourse) ? "1" : "0");
        ApiClient.getInstance().getApi().fetchVideoDetailsById(params).enqueue(Reply.of(callback, body -> body.getData() != null, body -> {
            JsonElement data = body.getData();
            if (data.isJsonArray()) {
                data = data.getAsJsonArray().size() > 0 ? data.getAsJsonArray().get(0) : null;
            }
            callback.onRecordSelected(data != null && data.isJsonObject() ? new Gson().fromJson(data, AllRecordModel.class) : null);
        }, () -> callback.onRecordSelected(null)));
    }

    /** Counts a view of the video (post/watch_videov2). */
    public void updateVideoViews(final Object fragment, String videoId, int ytFlag) {
        ApiClient.getInstance().getApi().postWatchVideo(UserSession.getInstance().getUserId(), "", videoId,
                String.valueOf(ytFlag), "0").enqueue(new Callback<PostWatchVideoResponse>() {
            @Override
            public void onResponse(Call<PostWatchVideoResponse> call, Response<PostWatchVideoResponse> response) {
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(fragment);
                }
            }

            @Override
            public void onFailure(Call<PostWatchVideoResponse> call, Throwable t) {
                Timber.d("updateVideoViews: %s", t.getMessage());
            }
        });
    }
}
