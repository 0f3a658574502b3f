package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;

import app.network.ApiClient;
import app.ui.InstructorFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends a search (get/search) and hands the courses found to the instructor screen; a failure
 * goes to its showError with the server's message.
 */
public class SearchViewModel extends ViewModel {

    public void search(final InstructorFragment fragment, SearchRequestModel request) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().searchCatalog(request).enqueue(new Callback<SearchResponseModel>() {
            @Override
            public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                fragment.dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    fragment.showSearchResults(response.body().getData());
                } else if (response.code() == 401) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    fragment.refreshHost();
                } else {
                    Context context = fragment.getContext();
                    fragment.showError(context != null ? context.getString(R.string.no_response_from_server) : "");
                }
            }

            @Override
            public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                Timber.d("search: %s", t.getMessage());
                fragment.dismissProgress();
                Context context = fragment.getContext();
                fragment.showError(context != null ? context.getString(R.string.server_not_responding) : "");
            }
        });
    }
}
