package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FeedResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.listener.FeedListener;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Feed posts and polls (get/getposts), page by page: the general feed (course "-1") or that of a
 * course.
 */
public class FeedViewModel extends AndroidViewModel {

    public FeedViewModel(@NonNull Application application) {
        super(application);
    }

    /** start is the number of posts already shown. */
    public void getFeed(String courseId, final FeedListener listener, boolean isGeneralFeed, int start, boolean isFolderCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("courseid", isGeneralFeed ? "-1" : courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchPosts(params).enqueue(new Callback<FeedResponseModel>() {
            @Override
            public void onResponse(Call<FeedResponseModel> call, Response<FeedResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.onFeedLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.onFeedLoaded(new ArrayList<FeedDataModel>());
                    infoMessage(listener, response.body() != null ? response.body().getMessage()
                            : getApplication().getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<FeedResponseModel> call, Throwable t) {
                Timber.d("getFeed: %s", t.getMessage());
                listener.onFeedLoaded(new ArrayList<FeedDataModel>());
                infoMessage(listener, getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    private static void infoMessage(FeedListener listener, String message) {
        if (listener instanceof PaymentCallbacks) {
            ((PaymentCallbacks) listener).onInfoMessage(message);
        }
    }
}
