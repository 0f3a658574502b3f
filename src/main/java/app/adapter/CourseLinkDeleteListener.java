package app.adapter;

import android.content.DialogInterface;

/**
 * The delete button of the remove-download dialog: the download and its file are removed; the row
 * goes when the download manager reports the removal.
 */
public final class CourseLinkDeleteListener implements DialogInterface.OnClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadItem item;

    public CourseLinkDeleteListener(DownloadAdapter adapter, DownloadAdapter.DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.downloadListener.removeDownload(item.task);
    }
}
