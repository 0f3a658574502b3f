package listener;

import com.tonyodev.fetch2.Download;
import com.tornevo.core.model.NewDownloadModel;

import java.io.File;

import download.DownloadListener;

/**
 * Download list screen, as the DownloadListener of its DownloadAdapter: looks up the stored model
 * of a task, encrypts completed files and removes downloads. It follows no single file, so the
 * file callbacks do nothing.
 */
public interface DownloadItemListener extends DownloadListener {
    NewDownloadModel getDownloadModelByUrl(String url);

    void encryptDownloadedFile(Download download);

    @Override
    void removeDownload(Download download);

    @Override
    default NewDownloadModel findDownloadModel(String url) {
        return getDownloadModelByUrl(url);
    }

    @Override
    default void onUnencryptedDownload(Download download) {
        encryptDownloadedFile(download);
    }

    @Override
    default void onStarted() {
    }

    @Override
    default void onDownloaded(String url, File file) {
    }

    @Override
    default void onFailure(Exception exception) {
    }
}
