package app.dispatch;

import app.adapter.DownloadAdapter;

import com.tornevo.core.activity.WebViewPlayerActivity;

/** Delayed work posted from several screens; kind picks what runs and how target is cast. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object item;
    public final int kind;

    public DispatchRunnable(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    public DispatchRunnable(Object target, int kind) {
        this(target, null, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A "completed" PDF under 1 KB is a failed download: it is removed with its file.
                DownloadAdapter adapter = (DownloadAdapter) target;
                adapter.downloadListener.removeDownload(((DownloadAdapter.DownloadItem) item).task);
                break;
            case 13:
                // The comment cooldown is over.
                ((WebViewPlayerActivity) target).canComment = true;
                break;
        }
    }
}
