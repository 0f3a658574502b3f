package com.tornevo.core.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.ComboFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Holds the combo offers of get/getcombo. The list is kept so a resumed fragment shows it again
 * without a new request.
 */
public class ComboViewModel extends ViewModel {

    private List<ComboModel> combos = new ArrayList<>();

    public List<ComboModel> getCombo() {
        return combos;
    }

    public void fetchCombos(final ComboFragment fragment) {
        ApiClient.getInstance().getApi().fetchCombos(0, UserSession.getInstance().getUserId())
                .enqueue(new Callback<ComboResponseModel>() {
                    @Override
                    public void onResponse(Call<ComboResponseModel> call, Response<ComboResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            combos = response.body().getData();
                            fragment.showCombos(combos);
                        } else if (response.code() == 401) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            }
                            fragment.refreshHost();
                        } else {
                            fragment.showCombos(combos);
                        }
                    }

                    @Override
                    public void onFailure(Call<ComboResponseModel> call, Throwable t) {
                        Timber.d("fetchCombos: %s", t.getMessage());
                        // Nothing new arrived: stop the refresh and show the no-network layout.
                        fragment.swipeRefresh.setRefreshing(false);
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.noNetworkLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
