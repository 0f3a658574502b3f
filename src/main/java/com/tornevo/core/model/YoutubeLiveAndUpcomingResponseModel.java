/*
 * Its data is one UpcomingLiveModel holding both the live and the upcoming lists, not a list
 * itself; getData() returns null when never set.
 */
package com.tornevo.core.model;

/**
 * Reply of get/live_upcoming_free_course_classv2: status, message and data.
 */
public class YoutubeLiveAndUpcomingResponseModel {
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
