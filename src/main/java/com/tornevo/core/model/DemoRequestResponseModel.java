package com.tornevo.core.model;

/**
 * Reply of get/mydemocourse: status and message.
 */
public class DemoRequestResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
