/*
 * Loads one page of feed posts and hands it to a FeedListener; every outcome delivers a list, so
 * an error arrives as an empty page. When the listener also implements PaymentCallbacks it gets a
 * message as well: the server's text, a no-response text, or a not-responding text.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.FeedDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.listener.FeedListener;
import app.network.ApiClient;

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
        // Course "-1" asks for the general feed, and the given courseId is then ignored.
        params.put("courseid", isGeneralFeed ? "-1" : courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchPosts(params).enqueue(Reply.of(listener, null, body -> body.getData() != null,
                body -> listener.onFeedLoaded(body.getData()), body -> {
                    // This fallback receives the body, which may be null, so it checks it before
                    // reading the server's message.
                    listener.onFeedLoaded(new ArrayList<FeedDataModel>());
                    infoMessage(listener, body != null ? body.getMessage() : getApplication().getString(R.string.no_response_from_server));
                }, () -> {
                    listener.onFeedLoaded(new ArrayList<FeedDataModel>());
                    infoMessage(listener, getApplication().getString(R.string.server_not_responding));
                }));
    }

    /**
     * Listeners that are not PaymentCallbacks get only the empty list, with no message.
     */
    private static void infoMessage(FeedListener listener, String message) {
        if (listener instanceof PaymentCallbacks) {
            ((PaymentCallbacks) listener).onInfoMessage(message);
        }
    }
}
