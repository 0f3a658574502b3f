/*
 * Stand-in for the Fetch download library's error codes (com.tonyodev.fetch2.Error), which is not
 * served here: why an enqueue was refused or a download failed.
 */
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN,
    /** A download with the same url and file is already known. */
    REQUEST_ALREADY_EXIST,
    UNKNOWN_HOST,
    CONNECTION_TIMED_OUT,
    HTTP_NOT_FOUND,
    /** The server answered with a status other than 2xx (and other than 404). */
    REQUEST_NOT_SUCCESSFUL,
    /** The target file could not be created or written. */
    FILE_NOT_CREATED
}
