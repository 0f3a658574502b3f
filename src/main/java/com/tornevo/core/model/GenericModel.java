package com.tornevo.core.model;

/**
 * Reply of post/revisionclass and post/offline_test: status and message.
 */
public class GenericModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
