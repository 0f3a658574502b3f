package com.tornevo.core.model;

/**
 * Reply of get/cloningapps: status and message.
 */
public class BlockedAppResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
