/*
 * Stand-in for the Fetch download manager (com.tonyodev.fetch2), which is not served here. A small
 * working downloader: enqueue downloads the url into the file on a background thread
 * (HttpURLConnection, one download at a time), resuming with a Range request after a pause when
 * the server allows it. Status and progress are tracked per download; listeners and callbacks
 * are called on the main thread with copies of the download. Downloads are kept in memory for
 * the life of the process. Create one with Fetch.Impl.getInstance(configuration).
 */
package com.tonyodev.fetch2;

import android.os.Handler;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface Fetch {

    /** Adds the request and queues it; func gets the request, func2 the error if it is refused. */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch pause(int id);

    Fetch resume(int id);

    /** Queues a failed download again. */
    Fetch retry(int id);

    /** Forgets the download and leaves its file. */
    Fetch remove(int id);

    Fetch removeAll();

    /** Forgets every download and deletes their files. */
    Fetch deleteAll();

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch getDownloadsInGroup(int id, Func<List<Download>> func);

    /** Kept as the setting downloads are meant to follow. */
    Fetch setGlobalNetworkType(NetworkType networkType);

    final class Impl implements Fetch {
        private static final int TIMEOUT_MILLIS = 20000;
        private static final int BUFFER_SIZE = 8192;
        private static final long PROGRESS_INTERVAL_MILLIS = 1000L;

        /** Guards downloads, every Download in it and globalNetworkType. */
        private final Object lock = new Object();
        /**
         * Downloads live only in this map, so they are gone when the process ends, unlike Fetch,
         * which stores them in a database and finds them again on the next launch.
         */
        private final Map<Integer, Download> downloads = new LinkedHashMap<>();
        private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
        private final Handler mainHandler;
        private final ExecutorService worker;
        private NetworkType globalNetworkType = NetworkType.ALL;

        private Impl(FetchConfiguration configuration) {
            mainHandler = new Handler(configuration.appContext.getMainLooper());
            worker = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "fetch-download");
                thread.setDaemon(true);
                return thread;
            });
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            Download added = null;
            synchronized (lock) {
                if (!downloads.containsKey(request.getId())) {
                    Download download = new Download(request.getId(), request.getUrl(), request.getFile(),
                            request.getGroupId(), System.currentTimeMillis());
                    download.status = Status.QUEUED;
                    downloads.put(download.id, download);
                    added = download.copy();
                }
            }
            if (added == null) {
                mainHandler.post(() -> {
                    if (func2 != null) {
                        func2.call(Error.REQUEST_ALREADY_EXIST);
                    }
                });
                return this;
            }
            Download queued = added;
            mainHandler.post(() -> {
                if (func != null) {
                    func.call(request);
                }
                for (FetchListener listener : listeners) {
                    listener.onAdded(queued);
                    listener.onQueued(queued, false);
                }
            });
            int id = added.id;
            worker.execute(() -> download(id));
            return this;
        }

        @Override
        public Fetch pause(int id) {
            Download paused = null;
            synchronized (lock) {
                Download download = downloads.get(id);
                if (download != null && (download.status == Status.QUEUED || download.status == Status.DOWNLOADING)) {
                    download.status = Status.PAUSED;
                    paused = download.copy();
                }
            }
            if (paused != null) {
                Download event = paused;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onPaused(event);
                    }
                });
            }
            return this;
        }

        @Override
        public Fetch resume(int id) {
            Download resumed = null;
            synchronized (lock) {
                Download download = downloads.get(id);
                if (download != null && download.status == Status.PAUSED) {
                    download.status = Status.QUEUED;
                    resumed = download.copy();
                }
            }
            if (resumed != null) {
                Download event = resumed;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onResumed(event);
                    }
                });
                worker.execute(() -> download(id));
            }
            return this;
        }

        @Override
        public Fetch retry(int id) {
            Download queued = null;
            synchronized (lock) {
                Download download = downloads.get(id);
                if (download != null && download.status == Status.FAILED) {
                    download.status = Status.QUEUED;
                    queued = download.copy();
                }
            }
            if (queued != null) {
                Download event = queued;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onQueued(event, false);
                    }
                });
                worker.execute(() -> download(id));
            }
            return this;
        }

        @Override
        public Fetch remove(int id) {
            Download removed = null;
            synchronized (lock) {
                Download download = downloads.remove(id);
                if (download != null) {
                    download.status = Status.REMOVED;
                    removed = download.copy();
                }
            }
            if (removed != null) {
                Download event = removed;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onRemoved(event);
                    }
                });
            }
            return this;
        }

        @Override
        public Fetch removeAll() {
            List<Download> removed = new ArrayList<>();
            synchronized (lock) {
                for (Download download : downloads.values()) {
                    download.status = Status.REMOVED;
                    removed.add(download.copy());
                }
                downloads.clear();
            }
            mainHandler.post(() -> {
                for (Download event : removed) {
                    for (FetchListener listener : listeners) {
                        listener.onRemoved(event);
                    }
                }
            });
            return this;
        }

        @Override
        public Fetch deleteAll() {
            List<Download> deleted = new ArrayList<>();
            synchronized (lock) {
                for (Download download : downloads.values()) {
                    download.status = Status.DELETED;
                    deleted.add(download.copy());
                }
                downloads.clear();
            }
            for (Download download : deleted) {
                new File(download.file).delete();
            }
            mainHandler.post(() -> {
                for (Download event : deleted) {
                    for (FetchListener listener : listeners) {
                        listener.onDeleted(event);
                    }
                }
            });
            return this;
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeListener(FetchListener listener) {
            listeners.remove(listener);
            return this;
        }

        @Override
        public Fetch getDownloadsInGroup(int id, Func<List<Download>> func) {
            List<Download> group = new ArrayList<>();
            synchronized (lock) {
                for (Download download : downloads.values()) {
                    if (download.group == id) {
                        group.add(download.copy());
                    }
                }
            }
            mainHandler.post(() -> func.call(group));
            return this;
        }

        @Override
        public Fetch setGlobalNetworkType(NetworkType networkType) {
            synchronized (lock) {
                // Nothing in this stub reads the stored type, so downloads start on any network
                // and onQueued always gets false for waitingOnNetwork, unlike Fetch, which holds
                // downloads until an allowed network is connected.
                globalNetworkType = networkType;
            }
            return this;
        }

        /** Still the live record of its id and still downloading; otherwise the worker stops. */
        private boolean isRunning(Download download) {
            return downloads.get(download.id) == download && download.status == Status.DOWNLOADING;
        }

        /** Runs on the worker thread. */
        private void download(int id) {
            Download download;
            long offset;
            synchronized (lock) {
                download = downloads.get(id);
                if (download == null || download.status != Status.QUEUED) {
                    return;
                }
                download.status = Status.DOWNLOADING;
                offset = download.downloaded;
            }
            File target = new File(download.file);
            // Continues a paused download only when the file still holds exactly its bytes.
            if (offset > 0L && (!target.exists() || target.length() != offset)) {
                offset = 0L;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(download.url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                if (offset > 0L) {
                    connection.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    fail(download, Error.HTTP_NOT_FOUND, null);
                    return;
                }
                if (code < 200 || code > 299) {
                    fail(download, Error.REQUEST_NOT_SUCCESSFUL, null);
                    return;
                }
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    offset = 0L;
                }
                long length = connection.getContentLengthLong();
                synchronized (lock) {
                    download.downloaded = offset;
                    download.total = length < 0L ? -1L : offset + length;
                }
                OutputStream out;
                try {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    out = new FileOutputStream(target, append);
                } catch (IOException e) {
                    fail(download, Error.FILE_NOT_CREATED, e);
                    return;
                }
                boolean stopped = false;
                try (InputStream in = connection.getInputStream(); OutputStream output = out) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    long reportedAt = System.currentTimeMillis();
                    long reportedBytes = offset;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        Download progress = null;
                        long eta = -1L;
                        long speed = 0L;
                        synchronized (lock) {
                            download.downloaded += read;
                            if (!isRunning(download)) {
                                stopped = true;
                                break;
                            }
                            long now = System.currentTimeMillis();
                            if (now - reportedAt >= PROGRESS_INTERVAL_MILLIS) {
                                speed = (download.downloaded - reportedBytes) * 1000L / (now - reportedAt);
                                if (download.total > 0L && speed > 0L) {
                                    eta = (download.total - download.downloaded) * 1000L / speed;
                                }
                                reportedAt = now;
                                reportedBytes = download.downloaded;
                                progress = download.copy();
                            }
                        }
                        if (progress != null) {
                            Download event = progress;
                            long etaMillis = eta;
                            long bytesPerSecond = speed;
                            mainHandler.post(() -> {
                                for (FetchListener listener : listeners) {
                                    listener.onProgress(event, etaMillis, bytesPerSecond);
                                }
                            });
                        }
                    }
                }
                Download completed = null;
                synchronized (lock) {
                    if (!stopped && isRunning(download)) {
                        download.status = Status.COMPLETED;
                        if (download.total < 0L) {
                            download.total = download.downloaded;
                        }
                        completed = download.copy();
                    }
                }
                if (completed != null) {
                    Download event = completed;
                    mainHandler.post(() -> {
                        for (FetchListener listener : listeners) {
                            listener.onCompleted(event);
                        }
                    });
                }
            } catch (UnknownHostException e) {
                fail(download, Error.UNKNOWN_HOST, e);
            } catch (SocketTimeoutException e) {
                fail(download, Error.CONNECTION_TIMED_OUT, e);
            } catch (IOException | RuntimeException e) {
                fail(download, Error.UNKNOWN, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // deleteAll may have run while the file was still open here.
                boolean deleted;
                synchronized (lock) {
                    deleted = download.status == Status.DELETED;
                }
                if (deleted) {
                    target.delete();
                }
            }
        }

        private void fail(Download download, Error error, Throwable throwable) {
            Download failed = null;
            synchronized (lock) {
                if (isRunning(download)) {
                    download.status = Status.FAILED;
                    failed = download.copy();
                }
            }
            if (failed != null) {
                Download event = failed;
                mainHandler.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onError(event, error, throwable);
                    }
                });
            }
        }
    }
}
