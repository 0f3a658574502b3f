package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.model.NewBlogsDataModel;

import java.util.ArrayList;

import app.callback.BytesListener;
import app.listener.BlogsLoadedListener;
import app.network.ApiClient;
import util.AppUtils;

/**
 * Blogs (get/blogsv2) and current affairs bytes (get/current_affairs_byte, in the app's language).
 * A failed load arrives as an empty list.
 */
public class CurrentAffairsViewModel extends AndroidViewModel {

    public CurrentAffairsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getNewBlogs(final BlogsLoadedListener listener) {
        ApiClient.getInstance().getApi().fetchBlogs("-1").enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.onBlogsLoaded(body.getData()), () -> listener.onBlogsLoaded(new ArrayList<NewBlogsDataModel>())));
    }

    public void currentAffairBytes(final BytesListener listener, int start) {
        String language = AppUtils.getAppPreferences(getApplication()).getString("LANGUAGE", "en");
        ApiClient.getInstance().getApi().fetchCurrentAffairBytes(start, language).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.onBytesLoaded(body.getData()), () -> listener.onBytesLoaded(new ArrayList<CurrentAffairBytesModel>())));
    }
}
