/*
 * Wraps a status code and message around one LiveUpcomingRecordedModel, whose three lists hold the
 * classes; data reads null until filled.
 */
package com.tornevo.core.model;

/**
 * Reply of get/live_upcoming_recorded_course_classv2: status, message and data.
 */
public class LiveUpcomingRecordedResponse {
    private int status;
    private String message;
    private LiveUpcomingRecordedModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}
