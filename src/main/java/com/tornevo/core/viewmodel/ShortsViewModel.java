package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.ShortsResponseModel;

import app.network.ApiClient;
import app.ui.ShortsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Pages shorts (get/shorts) into ShortsFragment, starting at the given offset. A failed page is
 * delivered as null, which adds nothing (or shows "No Shorts" on the first page).
 */
public class ShortsViewModel extends ViewModel {

    public void getShorts(int start, final ShortsFragment fragment) {
        ApiClient.getInstance().getApi().fetchShorts(String.valueOf(start)).enqueue(new Callback<ShortsResponseModel>() {
            @Override
            public void onResponse(Call<ShortsResponseModel> call, Response<ShortsResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    fragment.onShortsLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    fragment.refreshHost();
                } else {
                    fragment.onShortsLoaded(null);
                }
            }

            @Override
            public void onFailure(Call<ShortsResponseModel> call, Throwable t) {
                Timber.d("getShorts: %s", t.getMessage());
                fragment.onShortsLoaded(null);
            }
        });
    }
}
