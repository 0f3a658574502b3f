/*
 * Stand-in for the Fetch download library's download record (com.tonyodev.fetch2.Download), which
 * is not served here. Fetch keeps one live record per download and hands listeners and callbacks
 * copies of it, so a record a caller holds never changes under it.
 */
package com.tonyodev.fetch2;

public final class Download {
    final int id;
    final String url;
    final String file;
    final int group;
    final long created;
    Status status;
    long downloaded;
    /** -1 while the size is not known. */
    long total = -1L;

    Download(int id, String url, String file, int group, long created) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.group = group;
        this.created = created;
    }

    Download copy() {
        Download copy = new Download(id, url, file, group, created);
        copy.status = status;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    /** When the download was enqueued, in milliseconds since the epoch. */
    public long getCreated() {
        return created;
    }

    public Status getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    /** Percent done, or -1 while the size is not known. */
    public int getProgress() {
        if (total < 1L) {
            return -1;
        }
        if (downloaded >= total) {
            return 100;
        }
        return (int) (downloaded * 100L / total);
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", url=" + url + ", file=" + file + ", group=" + group
                + ", status=" + status + ", downloaded=" + downloaded + ", total=" + total
                + ", created=" + created + ")";
    }
}
