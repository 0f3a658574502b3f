/*
 * Stand-in for the Fetch download library's download states (com.tonyodev.fetch2.Status), which is
 * not served here. ADDED and NONE are states the app's lists show; this downloader puts a new
 * request straight into QUEUED.
 */
package com.tonyodev.fetch2;

public enum Status {
    NONE,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    REMOVED,
    DELETED,
    ADDED
}
