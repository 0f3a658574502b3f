package app.callback;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;

/**
 * Screen that opens the live and recorded classes picked in its lists.
 */
public interface LiveNavigator {
    void onRecordSelected(AllRecordModel record);

    void onLiveVideoSelected(LiveVideoModel video);

    default void setSelectedRecord(AllRecordModel record) {
        onRecordSelected(record);
    }

    /** Whether the screen can be captured now; playback is refused then. */
    default boolean isScreenRecording() {
        return canCaptureScreen();
    }

    default boolean canCaptureScreen() {
        return isScreenshotAllowed();
    }

    default boolean isScreenshotAllowed() {
        return false;
    }
}
