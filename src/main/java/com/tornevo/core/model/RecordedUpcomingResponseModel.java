package com.tornevo.core.model;

/**
 * Reply of get/recorded_upcoming_course_classv2 and its url form: status, message and data.
 */
public class RecordedUpcomingResponseModel {
    private int status;
    private String message;
    private RecordedUpcomingDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RecordedUpcomingDataModel getData() {
        return data;
    }
}
