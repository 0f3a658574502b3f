package com.tornevo.core.model;

/**
 * Reply of the posts that only report an outcome (OTP, profile, demo and EMI requests, test
 * reports, configuration and access requests): status and message.
 */
public class StatusResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
