package app.callback;

import app.callbacks.FolderCourseErrorListener;

import com.tornevo.core.model.UpcomingLiveModel;

/**
 * Shows the live and upcoming classes of a course.
 */
public interface LiveUpcomingView extends FolderCourseErrorListener {
    void showLiveUpcoming(UpcomingLiveModel liveModel);
}
