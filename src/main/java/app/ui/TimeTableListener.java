package app.ui;

import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * Receives the user's timetable of live classes loaded by LiveUpcomingViewModel.fetchTimeTable.
 */
public interface TimeTableListener {
    void showTimeTable(List<LiveVideoModel> liveVideos);

    // No classes, no network or an error.
    void showNoTimeTable();
}
