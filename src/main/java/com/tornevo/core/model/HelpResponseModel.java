package com.tornevo.core.model;

/**
 * Reply of post/help: status and message.
 */
public class HelpResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
