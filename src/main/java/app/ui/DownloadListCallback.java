/*
 * Rebuilds the fragment's download list from a list of Download records, sorted by creation time.
 * A download whose file still exists on disk is added to the fragment's adapter. When the file is
 * missing, the download is removed from the fragment's downloadManager and its URL is deleted from
 * "PDF_DOWNLOAD_LIST" through the view model. The fragment's adapter, downloadManager and
 * viewModel must be set before call runs.
 */
package app.ui;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public final class DownloadListCallback implements Func {
    public final PdfDownloadFragment fragment;

    public DownloadListCallback(final PdfDownloadFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void call(final Object data) {
        // Sorts a copy, so the caller's list keeps its order. Every element must be a Download.
        List<Download> downloads =
                new ArrayList<>((List<Download>) data);
        // Entries are added in ascending getCreated() order.
        Collections.sort(downloads, Comparator.comparingLong(Download::getCreated));
        for (Download download : downloads) {
            Timber.d(download.toString());
            if (new File(download.getFile()).exists()) {
                this.fragment.adapter.addDownload(download);
            } else {
                this.fragment.downloadManager.remove(download.getId());
                this.fragment.viewModel.deleteFileFromDownloadList(
                        download.getUrl(), "PDF_DOWNLOAD_LIST"
                );
            }
        }
    }
}
