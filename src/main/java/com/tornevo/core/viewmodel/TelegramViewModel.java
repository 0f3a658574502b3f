package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.TelegramResponse;

import app.network.ApiClient;
import app.views.TelegramView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The Telegram groups of an item (get/telegram): a course or test series id ("-1" for all) and its
 * item type.
 */
public class TelegramViewModel extends ViewModel {

    public void fetch(final TelegramView view, String courseId, String itemType) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchTelegramLink(courseId, itemType).enqueue(new Callback<TelegramResponse>() {
            @Override
            public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                view.setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && !response.body().getData().isEmpty()) {
                    view.showTelegramModels(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<TelegramResponse> call, Throwable t) {
                Timber.d("telegram: %s", t.getMessage());
                view.setLoading(false);
                view.showEmptyState();
            }
        });
    }
}
