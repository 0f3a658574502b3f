package app.interfaces;

import com.tornevo.core.model.UpcomingLiveModel;

/**
 * The course tabs screen: the live and upcoming classes that decide its tabs, and the network
 * state.
 */
public interface CourseTabsView {
    void onLiveUpcomingLoaded(UpcomingLiveModel upcoming);

    void showNoInternet(boolean show);
}
