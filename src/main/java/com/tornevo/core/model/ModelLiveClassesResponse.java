/*
 * Carries a reply's status code, message and list of LiveVideoModel classes; nothing here assigns
 * them, so an unfilled field reads 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/live_course_classv2: status, message and data.
 */
public class ModelLiveClassesResponse {
    private int status;
    private String message;
    private List<LiveVideoModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
