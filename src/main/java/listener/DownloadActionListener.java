package listener;

import interfaces.DownloadCallback;

/**
 * Row actions of the download list (pause, resume, retry), as the DownloadCallback of its
 * DownloadAdapter: a paused row's button resumes, a failed row's button retries.
 */
public interface DownloadActionListener extends DownloadCallback {
    void onPauseDownload(int id);

    void onResumeDownload(int id);

    void onRetryDownload(int id);

    default void onItemClicked(int id) {
        onResumeDownload(id);
    }

    default void onItemSelected(int id) {
        onRetryDownload(id);
    }

    default void onItemClick(int id) {
        onPauseDownload(id);
    }
}
