/*
 * Callback for a fetch2 download query. It walks the returned downloads oldest first and
 * reconciles them with the files on disk by updating the DownloadTracker given to the constructor:
 * its download manager, its active downloads and its download store.
 */
package app.ui;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class DownloadCleaner implements Func {

  public final DownloadTracker tracker;

  public DownloadCleaner(DownloadTracker tracker) {
    this.tracker = tracker;
  }

  // Registers downloads whose file still exists and forgets the others.
  @Override
  public void call(Object result) {
    DownloadTracker owner = this.tracker;
    // The result must be a List of Download, or this cast fails.
    List<Download> downloadList = (List<Download>) result;
    int sortOrder = DownloadTracker.DOWNLOAD_SORT_ORDER;
    Objects.requireNonNull(owner);
    ArrayList<Download> sorted = new ArrayList<>(downloadList);
    // A sorted copy, so the caller's list keeps its order.
    Collections.sort(sorted, Comparator.comparingLong(Download::getCreated));

    for (Object fooFighters : sorted) {
      Timber.d(fooFighters.toString());
      Download bar = (Download) fooFighters;
      if (new File(bar.getFile()).exists()) {
        owner.downloadManager.registerDownload(bar);
      } else {
        owner.activeDownloads.remove(bar.getId());
        owner.downloadStore.deleteFileFromDownloadList(bar.getUrl(),
            "VIDEO_DOWNLOAD_LIST");
      }
    }

  }
}
