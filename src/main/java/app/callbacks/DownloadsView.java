package app.callbacks;

/**
 * The downloads screen that hosts the video and PDF download tabs.
 */
public interface DownloadsView {
}
