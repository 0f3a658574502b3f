package app.callbacks;

import app.callback.LiveNavigator;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.UpcomingLiveModel;

/**
 * Screens of the class categories (home screen, special classes).
 */
public interface CategoryListener extends LiveNavigator {
    default void openMainDrawer() {
    }

    default void onSearchTextChanged(String text) {
    }

    default void setNetworkAvailable(boolean available) {
    }

    default void showUpcomingLive(UpcomingLiveModel upcomingLive) {
    }

    default void showLiveUpcomingRecorded(LiveUpcomingRecordedModel model) {
    }

    /** A recorded class is picked. */
    default void onRecordSelected(AllRecordModel record) {
    }

    /** A live class is picked in a class list of the screen. */
    default void onLiveVideoSelected(LiveVideoModel video) {
    }
}
