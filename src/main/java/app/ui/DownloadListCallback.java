package app.ui;

import j$.util.Comparator$_CC;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import aj.m_2;
import app.log.Logger;
import ri.b_2;

/**
 * Fills the download list, keeping only entries whose file is still on disk.
 */
public final class DownloadListCallback implements m_2 {
    public final PdfDownloadFragment fragment;

    public DownloadListCallback(final PdfDownloadFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(final Object data) {
        // Sorts a copy, so the caller's list keeps its order. Every element must be a b_2.
        List<b_2> downloads =
                new ArrayList<>((List<b_2>) data);
        // Entries are added in ascending F0 order.
        Collections.sort(downloads, Comparator$_CC.comparingLong(b_2::F0));
        for (b_2 download : downloads) {
            Logger.log(download.toString());
            if (new File(download.getFile()).exists()) {
                this.fragment.adapter.addDownload(download);
            } else {
                // When the file is missing, the entry is removed from the download manager and
                // from the stored "PDF_DOWNLOAD_LIST", and it is not shown.
                this.fragment.downloadManager.remove(download.getId());
                this.fragment.viewModel.deleteFileFromDownloadList(
                        download.getUrl(), "PDF_DOWNLOAD_LIST"
                );
            }
        }
    }
}
