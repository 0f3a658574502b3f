package com.tornevo.core.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.ComboModel;

import java.util.ArrayList;
import java.util.List;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.ComboFragment;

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
                .enqueue(Reply.of(fragment, null, body -> body.getData() != null, body -> {
                    combos = body.getData();
                    fragment.showCombos(combos);
                }, body -> fragment.showCombos(combos), () -> {
                    // Nothing new arrived: stop the refresh and show the no-network layout.
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.noNetworkLayout.setVisibility(View.VISIBLE);
                }));
    }
}
