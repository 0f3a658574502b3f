package download;

import com.tonyodev.fetch2.Download;
import com.tornevo.core.model.NewDownloadModel;

import java.io.File;

/**
 * Progress of a file download (start, the downloaded file, failure). A download list also asks
 * through it for the stored model of a task, reports completed files still unencrypted and
 * removes failed downloads; listeners without a list ignore those.
 */
public interface DownloadListener {
    void onStarted();

    void onDownloaded(String url, File file);

    void onFailure(Exception exception);

    default NewDownloadModel findDownloadModel(String url) {
        return null;
    }

    default void onUnencryptedDownload(Download download) {
    }

    default void removeDownload(Download download) {
    }
}
