package app.listener;

import app.callback.ProgressListener;

/**
 * Playback requests from the recent videos list on the home screen, answered through
 * VideoRecordViewModel. As the list's progress tracker, an opened video counts as a view.
 */
public interface VideoRecordListener extends ProgressListener {
    void updateVideoViews(String videoId, int ytFlag);

    void openVideoDetails(PlayerCallback playerCallback, String youtubeId, String videoId, String courseId);

    void loadHlsLinks(String url, HlsCallback hlsCallback);

    @Override
    default void onRecordOpened(String recordId, int ytFlag) {
        updateVideoViews(recordId, ytFlag);
    }
}
