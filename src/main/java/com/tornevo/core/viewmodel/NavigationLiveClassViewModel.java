/*
 * Pages the general live classes and the live classes of a named class through Retrofit, appends
 * each page to a list this view model owns, and passes the whole list to the view. Each list
 * object is resolved before its request is sent and is captured by the reply handler, so getters
 * and callbacks share one instance.
 */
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

/**
 * Live classes (get/live_classv2) and the live classes of one class or exam (get/live_class),
 * loaded page by page; each list grows with every page and the screen is given it whole.
 */
public class NavigationLiveClassViewModel extends ViewModel {

    private final List<NavigationLiveClassDataModel> liveClasses = new ArrayList<>();
    /**
     * Keyed by class name; each entry is created empty on first use.
     */
    private final Map<String, List<NavigationLiveClassDataModel>> danceClasses = new HashMap<>();

    public List<NavigationLiveClassDataModel> getLiveClassesList() {
        return liveClasses;
    }

    public boolean isLiveClassPresent() {
        return !liveClasses.isEmpty();
    }

    /**
     * Returns the stored list itself, creating and storing an empty one first, so even
     * isDanceClassPresent adds a key.
     */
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
        ApiClient.getInstance().getApi().fetchLiveClasses(start).enqueue(pageCallback(view, liveClasses, start));
    }

    public void fetchDanceLiveClasses(NavigationLiveClassView view, int start, String className) {
        view.setLoading(true);
        ApiClient.getInstance().getApi().fetchLiveClassesByExam(start, className)
                .enqueue(pageCallback(view, getDanceClassesList(className), start));
    }

    private static Reply<NavigationLiveClassModel> pageCallback(final NavigationLiveClassView view,
                                                                final List<NavigationLiveClassDataModel> list, final int start) {
        // setLoading(false) is handed to Reply.of as the finishing action; a body without data
        // shows the current list unchanged, and a failed call shows the no-network state.
        return Reply.of(view, () -> view.setLoading(false), body -> body.getData() != null, body -> {
            // A first page replaces the list: start 0 with 10 classes leaves 10, and a following
            // call with start 10 and 8 more gives 18.
            if (start == 0) {
                list.clear();
            }
            list.addAll(body.getData());
            view.showLiveClasses(list);
        }, body -> view.showLiveClasses(list), () -> view.showNoNetwork());
    }
}
