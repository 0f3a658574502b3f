package app.listener;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Recent classes screen fed page by page by RecordedViewModel.getRecentClasses.
 */
public interface RecentClassesView {
    void showRecentClasses(List<? extends AllRecordModel> list);

    void showEmptyState();
}
