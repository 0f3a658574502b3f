package app.listener;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Home screen side of RecordedViewModel.getRecentClasses: receives the recently added classes.
 */
public interface RecentClassesListener {
    void showRecentVideos(List<? extends AllRecordModel> list);
}
