package com.tornevo.core.model;

/**
 * Reply of get/live_upcoming_course_classv2, get/course_contents_by_live_status and their url
 * forms: status, message and data.
 */
public class LiveUpcomingResponse {
    private int status;
    private String message;
    private UpcomingLiveModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
