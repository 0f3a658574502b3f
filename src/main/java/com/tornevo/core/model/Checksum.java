package com.tornevo.core.model;

/**
 * Reply of generateChecksum.php: status and message.
 */
public class Checksum {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
