package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import app.callback.ProgressListener;
import app.network.AppApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;
import util.AppUtils;

/**
 * The playable (progressive) links of a Vimeo video: its player configuration, read from "config"
 * under the video's own player address (the record's file link). A client of its own is built for
 * that address, so the app's client keeps its base URL.
 */
public class VimeoVideoViewModel extends ViewModel {

    /** A free class on Vimeo: its links are fetched as those of a record made from it. */
    public void fetchVideoLinks(final ProgressListener listener, final FreeClassModel freeClass) {
        fetchVideoLinks(listener, new AllRecordModel("", freeClass.getFile_link(), freeClass.getPdf_link(), "",
                freeClass.getTitle(), "", "", freeClass.getThumbnail()));
    }

    public void fetchVideoLinks(final ProgressListener listener, final AllRecordModel record) {
        String link = record.getFileLink();
        if (AppUtils.isBlank(link)) {
            listener.onLinkFailed("", record.getYtFlag());
            return;
        }
        AppApiService player;
        try {
            player = new Retrofit.Builder()
                    .baseUrl(link.endsWith("/") ? link : link + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AppApiService.class);
        } catch (IllegalArgumentException e) {
            // Not an http(s) address.
            listener.onLinkFailed(e.getMessage(), record.getYtFlag());
            return;
        }
        listener.onStatusChanged(true);
        player.fetchVimeoConfig().enqueue(new Callback<VimeoVideoRequestResponse>() {
            @Override
            public void onResponse(Call<VimeoVideoRequestResponse> call, Response<VimeoVideoRequestResponse> response) {
                listener.onStatusChanged(false);
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    listener.playRecord(record, response.body().getData());
                } else {
                    listener.onLinkFailed(response.body() != null ? response.body().getMessage() : "", record.getYtFlag());
                }
            }

            @Override
            public void onFailure(Call<VimeoVideoRequestResponse> call, Throwable t) {
                Timber.d("fetchVideoLinks: %s", t.getMessage());
                listener.onStatusChanged(false);
                listener.onLinkFailed(t.getMessage(), record.getYtFlag());
            }
        });
    }
}
