package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import app.ui.ShortsFragment;

/**
 * Pages shorts (get/shorts) into ShortsFragment, starting at the given offset. A failed page is
 * delivered as null, which adds nothing (or shows "No Shorts" on the first page).
 */
public class ShortsViewModel extends ViewModel {

    public void getShorts(int start, final ShortsFragment fragment) {
        ApiClient.getInstance().getApi().fetchShorts(String.valueOf(start)).enqueue(Reply.of(fragment, body -> true,
                body -> fragment.onShortsLoaded(body.getData()), () -> fragment.onShortsLoaded(null)));
    }
}
