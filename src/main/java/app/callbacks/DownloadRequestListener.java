package app.callbacks;

import app.listeners.VideoLinksView;

/**
 * Told when a recorded video is opened for download, so that the view is counted.
 */
public interface DownloadRequestListener {
    default void onDownloadRequested(String recordId, int ytFlag) {
        // Screens that count video views do it through VideoLinksView.updateVideoViews.
        if (this instanceof VideoLinksView) {
            ((VideoLinksView) this).updateVideoViews(recordId, ytFlag);
        }
    }
}
