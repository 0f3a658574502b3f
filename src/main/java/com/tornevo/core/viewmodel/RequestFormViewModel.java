/*
 * Posts a revision-class request and reports the outcome to the listener as a toast. The toast
 * shows the body's message when there is one, or a fixed string when there is none or the call
 * fails. A 401 goes to PaymentViewModel.sessionExpired instead.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import app.callback.RequestFormListener;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends a request for a revision class (post/revisionclass); the server's answer is shown to the
 * user.
 */
public class RequestFormViewModel extends AndroidViewModel {

    public RequestFormViewModel(@NonNull Application application) {
        super(application);
    }

    public void postRequest(final RequestFormListener listener, RequestFormPostModel request) {
        ApiClient.getInstance().getApi().postRevisionClass(request).enqueue(new Callback<GenericModel>() {
            @Override
            public void onResponse(Call<GenericModel> call, Response<GenericModel> response) {
                // The 401 check comes before the body is read, so an expired session never shows a
                // toast here. Any other code, success or not, takes the toast branch.
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    // With Retrofit, body() is null for a non-2xx reply, so such replies fall back
                    // to no_response_from_server.
                    listener.showToast(response.body() != null ? response.body().getMessage()
                            : getApplication().getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<GenericModel> call, Throwable t) {
                Timber.d("postRequest: %s", t.getMessage());
                listener.showToast(getApplication().getString(R.string.server_not_responding));
            }
        });
    }
}
