package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The reply of one call as LiveData: the body once it arrives, or null when the call fails or the
 * server refuses it.
 */
final class LiveResponse<T> implements Callback<T> {
    private final MutableLiveData<T> data = new MutableLiveData<>();

    private LiveResponse() {
    }

    static <T> LiveData<T> of(Call<T> call) {
        LiveResponse<T> callback = new LiveResponse<>();
        call.enqueue(callback);
        return callback.data;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        data.setValue(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.d("%s: %s", call.request().url(), t.getMessage());
        data.setValue(null);
    }
}
