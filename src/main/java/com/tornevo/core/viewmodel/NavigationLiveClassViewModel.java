package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.NavigationLiveClassView;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Live classes (get/live_classv2) and the live classes of one class or exam (get/live_class),
 * loaded page by page; each list grows with every page and the screen is given it whole.
 */
public class NavigationLiveClassViewModel extends ViewModel {

    private final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();
    private final Map<String, List<NavigationLiveClassDataModel>> danceClasses = new HashMap<>();

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClasses;
    }

    public boolean isLiveClassPresent() {
        return !liveClasses.isEmpty();
    }

    public List<NavigationLiveClassDataModel> getDanceClassesList(String className) {
        List<NavigationLiveClassDataModel> list = danceClasses.get(className);
        if (list == null) {
            list = new ArrayList<>();
            danceClasses.put(className, list);
        }
        return list;
    }

    public boolean isDanceClassPresent(String className) {
        return !getDanceClassesList(className).isEmpty();
    }

    /** start is the number of classes already held; 0 starts the list afresh. */
    public void fetchNavigationLiveClasses(NavigationLiveClassView view, int start) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveClasses(start).enqueue(new PageCallback(view, liveClasses, start));
    }

    public void fetchDanceLiveClasses(NavigationLiveClassView view, int start, String className) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveClassesByExam(start, className)
                .enqueue(new PageCallback(view, getDanceClassesList(className), start));
    }

    private static final class PageCallback implements Callback<NavigationLiveClassModel> {
        private final NavigationLiveClassView view;
        private final List<NavigationLiveClassDataModel> list;
        private final int start;

        PageCallback(NavigationLiveClassView view, List<NavigationLiveClassDataModel> list, int start) {
            this.view = view;
            this.list = list;
            this.start = start;
        }

        @Override
        public void onResponse(Call<NavigationLiveClassModel> call, Response<NavigationLiveClassModel> response) {
            view.setLoading(false);
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                if (start == 0) {
                    list.clear();
                }
                list.addAll(response.body().getData());
                view.showLiveClasses(list);
            } else if (response.code() == 401) {
                PaymentViewModel.sessionExpired(view);
            } else {
                view.showLiveClasses(list);
            }
        }

        @Override
        public void onFailure(Call<NavigationLiveClassModel> call, Throwable t) {
            Timber.d("live classes: %s", t.getMessage());
            view.setLoading(false);
            view.showNoNetwork();
        }
    }
}
