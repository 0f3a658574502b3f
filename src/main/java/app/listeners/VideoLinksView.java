package app.listeners;

import app.listener.HlsCallback;
import app.listener.PlayerCallback;

/**
 * Link and view-count requests of the recorded video lists, answered through VideoRecordViewModel.
 * The screens name the view-count call differently; either name reaches the screen's own.
 */
public interface VideoLinksView {
    void fetchVideoDetails(PlayerCallback callback, String youtubeId, String videoId, String courseId);

    void fetchHlsLinks(String url, HlsCallback callback);

    default void updateVideoViews(String videoId, int ytFlag) {
        onVideoViewsUpdated(videoId, ytFlag);
    }

    default void onVideoViewsUpdated(String videoId, int ytFlag) {
    }

    default void onVideoToggled(String videoId, boolean isReplaceMode) {
    }
}
