package com.tornevo.core.model;

/**
 * Reply of post/doubtnut_update_views: status and message.
 */
public class InstantDoubtsUpdateViewResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
