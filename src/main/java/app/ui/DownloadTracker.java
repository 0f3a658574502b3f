package app.ui;

import com.tonyodev.fetch2.Download;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the video downloads: the active ones by id, where a download still on disk is
 * registered, and the stored VIDEO_DOWNLOAD_LIST that a vanished file is removed from.
 */
public final class DownloadTracker {
    /** Stored downloads are registered oldest first. */
    public static final int DOWNLOAD_SORT_ORDER = 0;

    public final Map<Integer, Download> activeDownloads = new HashMap<>();
    public DownloadRegistry downloadManager;
    public NewDownloadViewModel downloadStore;

    /** Takes over a stored download whose file still exists. */
    public interface DownloadRegistry {
        void registerDownload(Download download);
    }
}
