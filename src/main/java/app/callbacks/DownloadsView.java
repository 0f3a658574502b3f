package app.callbacks;

import listener.DownloadFragmentListener;

/**
 * The downloads screen that hosts the video and PDF download tabs.
 */
public interface DownloadsView extends DownloadFragmentListener {
}
