package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.model.NewBlogsResponseModel;

import java.util.ArrayList;

import app.callback.BytesListener;
import app.listener.BlogsLoadedListener;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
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
        ApiClient.getInstance().getApi().fetchBlogs("-1").enqueue(new Callback<NewBlogsResponseModel>() {
            @Override
            public void onResponse(Call<NewBlogsResponseModel> call, Response<NewBlogsResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.onBlogsLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.onBlogsLoaded(new ArrayList<NewBlogsDataModel>());
                }
            }

            @Override
            public void onFailure(Call<NewBlogsResponseModel> call, Throwable t) {
                Timber.d("getNewBlogs: %s", t.getMessage());
                listener.onBlogsLoaded(new ArrayList<NewBlogsDataModel>());
            }
        });
    }

    public void currentAffairBytes(final BytesListener listener, int start) {
        String language = AppUtils.getAppPreferences(getApplication()).getString("LANGUAGE", "en");
        ApiClient.getInstance().getApi().fetchCurrentAffairBytes(start, language).enqueue(new Callback<CurrentAffairBytesResponseModel>() {
            @Override
            public void onResponse(Call<CurrentAffairBytesResponseModel> call, Response<CurrentAffairBytesResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.onBytesLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.onBytesLoaded(new ArrayList<CurrentAffairBytesModel>());
                }
            }

            @Override
            public void onFailure(Call<CurrentAffairBytesResponseModel> call, Throwable t) {
                Timber.d("currentAffairBytes: %s", t.getMessage());
                listener.onBytesLoaded(new ArrayList<CurrentAffairBytesModel>());
            }
        });
    }
}
