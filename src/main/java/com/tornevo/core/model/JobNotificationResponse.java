/*
 * Carries one reply as a status code, a message and a list of JobNotification; with no setters,
 * unfilled fields read 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/job_notifications: status, message and data.
 */
public class JobNotificationResponse {
    private int status;
    private String message;
    private List<JobNotification> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<JobNotification> getData() {
        return data;
    }
}
